/*
 * Handles a successful login response by sending a follow-up request built from its ticket, with
 * the reply going to a callback made for the original login data.
 */
package app.login.events.success

import account.api.model.PreferenceResponse
import app.account.factory.UrlBuilder
import account.model.LoginStrategyData
import account.provider.AccountConfigurator
import app.intent.Factory
import g.g.network.core.RequestPerformer
import g.g.network.core.ResponseCallback
import g.g.network.request.AsyncRequest
import g.g.network.request.Request

class LoginSuccessListener(
        private val requestFactory: UrlBuilder,
        private val networkClient: RequestPerformer,
        val callbackFactory: Factory<LoginStrategyData, ResponseCallback<Void, String>>,
        val request: LoginStrategyData
) : LoginSuccessHandler<PreferenceResponse> {

    /**
     * Set only in onSuccess, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var networkAction: AsyncRequest

    // The response's service ticket goes into the follow-up request, aimed at the auth target.
    override fun onSuccess(response: PreferenceResponse) {
        val url = requestFactory.buildUrl(response.ticket, AccountConfigurator.accountConfiguration().whapiConfiguration.authTargetUrl)
        val request = Request(Request.RequestBuilder().also { it.url = url }, null)
        networkAction = networkClient.performRequest(request)
        // this.request is the constructor's LoginStrategyData, not the local Request above that
        // shadows it.
        networkAction.async(callbackFactory.create(this.request))
    }
}
