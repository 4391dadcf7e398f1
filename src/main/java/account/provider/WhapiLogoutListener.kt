/*
 * Combines three logout listeners into one. The first is built from the preference and credential
 * repositories, the second updates the shared login status, and the third tracks the logout with
 * the given tracker. whapiLogoutStrategy passes the result to FormLogoutAction.
 */
package account.provider

import account.logout.CompositeLogoutListener
import account.logout.ConditionalLogoutListener
import account.logout.LoginStatusLogoutListener
import account.logout.TrackingLogoutListener
import app.account.factory.LoginSettings
import g.g.network.core.Tracker
import account.provider.LoginCredentialsKt.loginCredentialsRepository

fun whapiLogoutListener(analyticsTracker: Tracker): CompositeLogoutListener =
    CompositeLogoutListener(
        ConditionalLogoutListener(LoginSettings.loginPreferenceRepository(), loginCredentialsRepository()),
        LoginStatusLogoutListener(LoginStatusHolder.loginStatus),
        TrackingLogoutListener(analyticsTracker)
    )
