/*
 * Pairs login credentials with a flag for requesting PIN setup.
 */
package account.viewmodel

import com.tormebex.account.mvp.model.LoginCredentials

data class LoginSuccess(val loginCredentials: LoginCredentials, val shouldRequestPinSetup: Boolean = false)
