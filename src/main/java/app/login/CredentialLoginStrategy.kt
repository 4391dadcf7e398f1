/*
 * Builds a RequestConfig from the stored credentials and the strategy's login preference, then
 * hands it with the caller's callback to the wrapped LoginAction.
 */
package app.login

import account.model.RequestConfig
import account.model.SimpleLoginStrategy
import account.session.CredentialStore
import app.login.events.callbacks.LoginCallback

class CredentialLoginStrategy(
    private val loginDelegate: LoginAction<RequestConfig>,
    private val credentialsRepository: CredentialStore
) : LoginAction<SimpleLoginStrategy> {

    override fun login(strategy: SimpleLoginStrategy, callback: LoginCallback?) {
        credentialsRepository.getCredentials().run {
            val loginRequest = RequestConfig.Builder()
            // The username goes into sessionId and the password into userId; CasLoginStrategy
            // reads these same fields back as the identifier and password.
            loginRequest.sessionId = username
            loginRequest.userId = password
            loginRequest.attempts = strategy.loginPreference
            loginDelegate.login(loginRequest.build(), callback)
        }
    }
}
