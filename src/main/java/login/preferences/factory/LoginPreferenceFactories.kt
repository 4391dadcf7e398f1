/*
 * Builds the login-preference publisher and the dialog presenter, and records each one in
 * LoginPreferenceRegistry as it is created. onLoginPreferenceChangeHandler runs setupAccount with
 * the login subject first. It then makes a new publisher around that same subject and the session,
 * and hands it to the presenter, whose constructor starts observing preference changes.
 */
package login.preferences.factory

import android.preference.PreferenceManager
import androidx.fragment.app.FragmentManager
import app.context.AppContextHolder
import app.account.factory.LoginSettings
import account.setupAccount
import app.observer.ChangeObserver
import app.observer.Observer
import app.listener.LoginPreferenceRegistry
import app.listener.PreferenceMarker
import app.listener.PreferencePublisher
import com.tormebex.login.preferences.account.AccountLoginPreferencesPublisher
import com.tormebex.login.preferences.parser.LoginPreferencesSerializer
import login.preferences.ui.PreferenceDialogPresenter
import com.tormebex.session.observable.SessionObservable

fun loginPreferencePublisher(sessionObservable: SessionObservable, loginPublisher: Observer): PreferencePublisher {
    return AccountLoginPreferencesPublisher(
        sessionObservable,
        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getApplicationContext()),
        loginPublisher,
        LoginSettings.loginPreferenceRepository(),
        LoginPreferencesSerializer()
    ).also {
        // The publisher is registered before it is returned, so the registry holds it even if the
        // caller drops the result.
        LoginPreferenceRegistry.setLoginPreferencesPublisher(it)
    }
}

fun onLoginPreferenceChangeHandler(loginSubject: ChangeObserver, fragmentManager: FragmentManager, sessionObservable: SessionObservable): PreferenceMarker {
    setupAccount(loginSubject)
    return PreferenceDialogPresenter(
        fragmentManager,
        loginPreferencePublisher(sessionObservable, loginSubject)
    ).also {
        // The presenter is registered as the listener cleaner; its cleanListeners detaches any
        // dialogs it is tracking.
        LoginPreferenceRegistry.setLoginPreferenceListenerCleaner(it)
    }
}
