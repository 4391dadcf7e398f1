package account.provider

import app.account.error.ErrorResponseToMessageConverter
import app.login.FormLogoutAction
import app.login.LogoutAction
import app.convert.NoOpProxies
import g.g.network.adapter.RetrofitRequestPerformer
import app.core.network.factory.retrofitWebOperations
import app.core.network.factory.trackingNetworkCallback

// Only the authentication types at positions 0 and 2 have a logout flow.
fun logoutStrategy(analyticsSource: String): LogoutAction =
        when (AccountConfigurator.accountConfiguration().authenticationType.ordinal) {
            // Keep these positions in step with loginStrategy; other types get a no-op that does
            // nothing on logout.
            0,
            2 -> whapiLogoutStrategy(analyticsSource)
            else -> NoOpProxies.noOpOf(LogoutAction::class.java)
        }

/**
 * Used directly by the CAS flow and after login failures, whatever the configured authentication
 * type.
 */
fun whapiLogoutStrategy(analyticsSource: String): LogoutAction {
    val analyticsTracker = whapiLogoutAnalytics(analyticsSource)
    // Ticket deletion is tracked separately from the logout itself.
    val deleteTicketTracker = deleteTgtTicketAnalytics(analyticsSource)
    val whapiConfiguration = AccountConfigurator.accountConfiguration().whapiConfiguration

    return FormLogoutAction(
            whapiService = whapiService(),
            loginCredentialsRepository = loginCredentialsRepository(),
            loginStatus = loginStatusObservable(),
            performer = RetrofitRequestPerformer(
                    headers = whapiConfiguration.whapiNetworkConf.headers,
                    retrofitWebOperations = retrofitWebOperations()
            ),
            cookiesReadRepository = cookiesReadRepository(),
            logoutListener = whapiLogoutListener(analyticsTracker),
            logoutCallbackFactory = whapiLogoutNetworkCallbackFactory(analyticsTracker),
            trackingCallback = trackingNetworkCallback(deleteTicketTracker, ErrorResponseToMessageConverter()),
            analyticsTracker = analyticsTracker,
            deleteTicketTracker = deleteTicketTracker,
            url = whapiConfiguration.whapiLogoutUrl
    )
}
