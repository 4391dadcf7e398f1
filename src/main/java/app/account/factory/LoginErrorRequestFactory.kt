/*
 * Builds the callback for a login call with no response body and a plain string error. A composite
 * pairs a tracking callback with a login callback adapter. The tracking callback is given the
 * tracker and a converter that cuts error causes to 50 characters. The adapter joins the success
 * handler the response mapper builds from the strategy data with the failure handler the
 * credentials mapper builds for the login listener. Unlike the preference-response variants, no
 * ticket callback wraps the adapter.
 */
package app.account.factory

import account.model.LoginStrategyData
import app.account.callback.LoginCallbackAdapter
import app.account.error.TrimmedErrorCauseConverter
import app.intent.Factory
import app.login.events.callbacks.LoginCallback
import app.login.events.failure.LoginFailureHandler
import app.login.events.success.LoginSuccessHandler
import g.g.network.core.CompositeCallback
import g.g.network.core.ResponseCallback
import g.g.network.core.Tracker
import g.g.network.core.TrackingCallback

class LoginErrorRequestFactory(
        private val responseMapper: Factory<LoginStrategyData, LoginSuccessHandler<in Void>>,
        private val credentialsMapper: Factory<LoginCallback, LoginFailureHandler<String>>,
        private val errorHandler: Tracker)
    : Factory<LoginStrategyData, ResponseCallback<Void, String>> {

    override fun create(params: LoginStrategyData): CompositeCallback<Void, String> {
        return CompositeCallback(TrackingCallback(errorHandler, TrimmedErrorCauseConverter()),
                LoginCallbackAdapter(
                        responseMapper.create(params),
                        credentialsMapper.create(params.loginListener)))
    }
}
