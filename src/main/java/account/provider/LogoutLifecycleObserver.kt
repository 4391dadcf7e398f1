/*
 * Creates a lifecycle observer that links the shared login status to the given logout listener.
 */
package account.provider

import account.logout.LogoutListener
import com.tormebex.account.listeners.logout.LogoutLifecycleObserver

fun logoutLifecycleObserver(logoutListener: LogoutListener): LogoutLifecycleObserver =
        LogoutLifecycleObserver(LoginStatusHolder.loginStatus, logoutListener)
