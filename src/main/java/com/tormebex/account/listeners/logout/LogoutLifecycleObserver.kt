/*
 * Calls the logout listener when the login status becomes LOGGED_OUT, but only while a lifecycle
 * owner is resumed. It subscribes itself to the login-status observable in onResume and
 * unsubscribes in onPause, so onUpdated can only fire between those two calls.
 */
package com.tormebex.account.listeners.logout

import com.tormebex.account.LoginStatus
import app.observable.ObservableValue
import app.observable.Observer
import account.logout.LogoutListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

public class LogoutLifecycleObserver(
    private val loginStatusObservable: ObservableValue<LoginStatus>,
    private val logoutListener: LogoutListener
) : DefaultLifecycleObserver, Observer<LoginStatus> {

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        // Login status is only observed while the owner is resumed
        loginStatusObservable.addObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        // Paired with the add in onResume, so updates arriving while paused never reach the logout
        // listener.
        loginStatusObservable.removeObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onUpdated(data: LoginStatus) {
        // Reference comparison, so any status other than LOGGED_OUT is ignored.
        if (data === LoginStatus.LOGGED_OUT) {
            logoutListener.onLoggedOut()
        }
    }
}
