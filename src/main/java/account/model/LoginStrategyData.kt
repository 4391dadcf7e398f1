package account.model

import app.login.events.callbacks.LoginCallback
import com.tormebex.account.mvp.model.LoginCredentials

/**
 * Data passed to a login strategy.
 */
data class LoginStrategyData @JvmOverloads constructor(val loginListener: LoginCallback, val loginCredentials: LoginCredentials, val loginPreference : Int? = null)
