/*
 * Publishes the user's login preferences as a JSON command to loginPublisher.
 * observePreferenceChange subscribes to session state and shared preference changes, and
 * unsubscribeFromPreferenceChange removes both. While subscribed, a move to LOGGED_IN or a change
 * of the key in PREF_LOGIN_PREFERENCES republishes, and publish does so on demand. Each publish
 * sends a fixed list of enabled preferences plus the selected one, mapped from a stored index.
 */
package com.tormebex.login.preferences.account

import android.content.SharedPreferences
import app.listener.PreferencePublisher
import app.observer.Observer
import app.store.DefaultingStore
import com.tormebex.login.preferences.model.LoginPreference
import com.tormebex.login.preferences.parser.LoginPreferencesSerializer
import com.tormebex.session.observable.SessionObservable
import com.tormebex.session.observable.State

class AccountLoginPreferencesPublisher(
    private val sessionObservable: SessionObservable,
    private val sharedPreferences: SharedPreferences,
    private val loginPublisher: Observer,
    private val loginPreferenceRepository: DefaultingStore<Int>,
    private val loginPreferencesSerializer: LoginPreferencesSerializer
) : PreferencePublisher, SharedPreferences.OnSharedPreferenceChangeListener {

    private val loginPreferences = arrayListOf(
        LoginPreference.AUTO_LOGIN,
        LoginPreference.REMEMBER_ME,
        LoginPreference.FORGET_ME
    )

    override fun observePreferenceChange() {
        sessionObservable.observe(observer)
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun unsubscribeFromPreferenceChange() {
        sessionObservable.removeObserver(observer)
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun publish() {
        publishLoginPreferences()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Changes to other keys in the same preferences are ignored.
        if (key == PREF_LOGIN_PREFERENCES) {
            publishLoginPreferences()
        }
    }

    /**
     * Held as a property so that observe and removeObserver receive the same function instance.
     */
    private val observer: (State) -> Unit = {
        if (it == State.LOGGED_IN) {
            publishLoginPreferences()
        }
    }

    private fun publishLoginPreferences() {
        val setLoginPreferencesJsonString = loginPreferencesSerializer.setLoginPreferencesToJSONString(
            loginPreferences,
            // The stored value is an index; unknown values fall back to REMEMBER_ME
            when (loginPreferenceRepository.retrieveOrDefault()) {
                0 -> LoginPreference.AUTO_LOGIN
                1 -> LoginPreference.REMEMBER_ME
                2 -> LoginPreference.FORGET_ME
                // For example, a stored 3 selects PIN while the enabled list stays AUTO_LOGIN,
                // REMEMBER_ME, FORGET_ME.
                3 -> LoginPreference.PIN
                else -> LoginPreference.REMEMBER_ME
            })

        loginPublisher.onNext("wh.common.command.login-preferences.set", setLoginPreferencesJsonString)
    }

    companion object {
        private const val PREF_LOGIN_PREFERENCES = "klp"
    }
}
