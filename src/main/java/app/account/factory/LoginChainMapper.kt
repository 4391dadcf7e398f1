/*
 * Assembles the success handlers for a login that yields a preference response. The list starts
 * with a handler given the tracker, followed by one that receives the login listener, the
 * credentials and the credentials store. When the strategy data carries a login preference, a
 * third handler is added with the defaulting store and the preference converted to Int. The list
 * is wrapped in one composite success handler for the caller.
 */
package app.account.factory

import account.api.model.PreferenceResponse
import account.model.LoginStrategyData
import app.intent.Factory
import app.login.events.success.CompositeSuccessHandler
import app.login.events.success.LoginCredentialsSuccessHandler
import app.login.events.success.StoredValueSuccessHandler
import app.login.events.success.TrackStartHandler
import app.login.events.success.LoginSuccessHandler
import app.store.DefaultingStore
import app.login.LoginAction
import com.tormebex.account.mvp.model.LoginCredentials
import g.g.network.core.Tracker

class LoginChainMapper(private val loginCredentialsStore: LoginAction<LoginCredentials>,
        private val errorHandler: Tracker,
        private val loginPreferenceStore: DefaultingStore<Int>)
    : Factory<LoginStrategyData, LoginSuccessHandler<in PreferenceResponse>> {

    override fun create(params: LoginStrategyData): CompositeSuccessHandler<PreferenceResponse> {
        val loginChain = mutableListOf(
                TrackStartHandler(errorHandler),
                LoginCredentialsSuccessHandler(params.loginListener, params.loginCredentials, loginCredentialsStore))

        // Copying the optional preference to a local lets the null check smart-cast it, and with
        // no preference the third handler is left out.
        val loginPreference = params.loginPreference
        if (loginPreference != null) {
            loginChain.add(StoredValueSuccessHandler(loginPreferenceStore, loginPreference.toInt()))
        }

        return CompositeSuccessHandler(*loginChain.toTypedArray())
    }
}
