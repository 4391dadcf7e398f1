package account.provider

import app.login.events.callbacks.LoginCallback
import app.login.events.callbacks.LoginCredentialsSaver
import app.login.events.callbacks.LoginStatusReporter
import app.login.events.callbacks.LoginTrackingListener
import g.g.network.core.Tracker

/**
 * Each call creates a new listener around the shared repository or observable.
 */
fun credentialsLoginListener(): LoginCallback = LoginCredentialsSaver(loginCredentialsRepository())
fun observableUpdaterLoginListener(): LoginCallback = LoginStatusReporter(loginStatusObservable())
fun trackEndLoginListener(analyticsTracker: Tracker): LoginCallback =
    LoginTrackingListener(analyticsTracker)
