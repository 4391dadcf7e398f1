/*
 * Saves a login's credentials and its login preference, then publishes the change. The class is
 * itself a two-argument function, so callers pass it wherever such a function is expected.
 * Credentials are stored first and the preference second, after conversion to its account form.
 * Publishing runs only after both stores have returned.
 */
package login.preferences.save

import app.account.factory.LoginSettings
import account.provider.LoginCredentialsKt.loginCredentialsRepository
import account.session.CredentialStore
import app.observer.Observer
import app.listener.PreferencePublisher
import login.preferences.factory.loginPreferencePublisher
import login.preferences.ui.toAccountLoginPreference
import app.store.DefaultingStore
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.login.preferences.model.LoginPreference
import com.tormebex.session.observable.SessionObservableProvider

internal class LoginCredentialsStorer(private val loginRepository: CredentialStore,
                                      private val loginPreferenceRepository: DefaultingStore<Int>,
                                      private val loginPreferencesPublisher: PreferencePublisher) : (LoginCredentials, LoginPreference) -> Unit {

    /**
     * Wires the default preference store and a publisher built from the session observable and the
     * given observer. The credential store defaults to loginCredentialsRepository().
     */
    constructor(loginPublisher: Observer,
                loginRepository: CredentialStore = loginCredentialsRepository())
            : this(loginRepository,
            LoginSettings.loginPreferenceRepository(),
            loginPreferencePublisher(SessionObservableProvider.sessionObservable, loginPublisher))

    override fun invoke(loginCredentials: LoginCredentials, loginPreference: LoginPreference) {
        loginRepository.storeCredentials(loginCredentials)
        loginPreferenceRepository.store(loginPreference.toAccountLoginPreference())
        loginPreferencesPublisher.publish()
    }
}
