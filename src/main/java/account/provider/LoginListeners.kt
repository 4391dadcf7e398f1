/*
 * Creates the three login callbacks that compositeLoginListenerFactory combines. One saves
 * credentials to the credentials repository, one reports to the shared login status, and one
 * tracks the login with the given tracker.
 */
package account.provider

import app.login.events.callbacks.LoginCallback
import app.login.events.callbacks.LoginCredentialsSaver
import app.login.events.callbacks.LoginStatusReporter
import app.login.events.callbacks.LoginTrackingListener
import g.g.network.core.Tracker
import account.provider.LoginCredentialsKt.loginCredentialsRepository

fun credentialsLoginListener(): LoginCallback = LoginCredentialsSaver(loginCredentialsRepository())
fun observableUpdaterLoginListener(): LoginCallback = LoginStatusReporter(LoginStatusHolder.loginStatus)
fun trackEndLoginListener(analyticsTracker: Tracker): LoginCallback =
    LoginTrackingListener(analyticsTracker)
