/*
 * Builds the logout action for the configured authentication type. The types that have a flow get
 * the WHAPI form logout; the others get a no-op proxy, so calling logout does nothing.
 * whapiLogoutStrategy is also used as the CAS session cleaner and by the login-failure handler, so
 * those paths run the same WHAPI logout.
 */
package account.provider

import app.account.error.ErrorResponseToMessageConverter
import app.login.FormLogoutAction
import app.login.LogoutAction
import app.convert.NoOpProxies
import g.g.network.adapter.RetrofitRequestPerformer
import g.g.network.factory.RetrofitWebOperations.retrofitWebOperations
import g.g.network.factory.TrackingCallbacks.trackingNetworkCallback
import account.provider.LoginCredentialsKt.loginCredentialsRepository
import account.provider.LogoutAnalyticsKt.deleteTgtTicketAnalytics
import account.provider.LogoutAnalyticsKt.whapiLogoutAnalytics

// Only the authentication types at positions 0 and 2 have a logout flow.
fun logoutStrategy(analyticsSource: String): LogoutAction =
        when (AccountConfigurator.accountConfiguration().authenticationType.ordinal) {
            0,
            2 -> whapiLogoutStrategy(analyticsSource)
            else -> NoOpProxies.noOpOf(LogoutAction::class.java)
        }

/**
 * Two trackers come from the same source. The logout tracker drives the logout listener and its
 * network callback. The ticket-deletion tracker has its own callback, which converts error
 * responses to messages. The request performer sends the configured WHAPI headers, and the call
 * goes to whapiLogoutUrl.
 */
fun whapiLogoutStrategy(analyticsSource: String): LogoutAction {
    val analyticsTracker = whapiLogoutAnalytics(analyticsSource)
    val deleteTicketTracker = deleteTgtTicketAnalytics(analyticsSource)
    val whapiConfiguration = AccountConfigurator.accountConfiguration().whapiConfiguration

    return FormLogoutAction(
            AccountServiceHolder.accountService,
            loginCredentialsRepository(),
            LoginStatusHolder.loginStatus,
            RetrofitRequestPerformer(
                    whapiConfiguration.whapiNetworkConf.headers,
                    retrofitWebOperations()
            ),
            CookieStoreHolder.cookieStore,
            whapiLogoutListener(analyticsTracker),
            whapiLogoutNetworkCallbackFactory(analyticsTracker),
            trackingNetworkCallback(deleteTicketTracker, ErrorResponseToMessageConverter()),
            analyticsTracker,
            deleteTicketTracker,
            whapiConfiguration.whapiLogoutUrl
    )
}
