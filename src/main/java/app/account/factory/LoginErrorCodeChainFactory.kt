/*
 * Builds the callback for a login call that answers with a preference response or an API error.
 * The response mapper turns the strategy data into a success handler, and the credentials mapper
 * turns the strategy's login listener into a failure handler. A login callback adapter joins the
 * two and is wrapped in a ticket callback. That sits in a composite beside a tracking callback,
 * which is given the tracker and a converter that reduces an API error to its first description.
 */
package app.account.factory

import account.api.model.ApiError
import account.api.model.PreferenceResponse
import account.model.LoginStrategyData
import app.account.callback.LoginCallbackAdapter
import app.account.callback.TicketCallback
import app.account.error.ErrorResponseToMessageConverter
import app.intent.Factory
import app.login.events.callbacks.LoginCallback
import app.login.events.failure.LoginFailureHandler
import app.login.events.success.LoginSuccessHandler
import g.g.network.core.CompositeCallback
import g.g.network.core.ResponseCallback
import g.g.network.core.Tracker
import g.g.network.core.TrackingCallback

class LoginErrorCodeChainFactory(
        private val responseMapper: Factory<LoginStrategyData, LoginSuccessHandler<in PreferenceResponse>>,
        private val credentialsMapper: Factory<LoginCallback, LoginFailureHandler<ApiError>>,
        private val errorHandler: Tracker
) : Factory<LoginStrategyData, ResponseCallback<PreferenceResponse, ApiError>> {

    override fun create(params: LoginStrategyData): CompositeCallback<PreferenceResponse, ApiError> {
        val callback = LoginCallbackAdapter(
                responseMapper.create(params),
                credentialsMapper.create(params.loginListener))

        return CompositeCallback(
                TrackingCallback(errorHandler, ErrorResponseToMessageConverter()),
                TicketCallback(callback)
        )
    }
}
