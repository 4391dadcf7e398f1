package com.tormebex.account.strategies.messagebus.login

import account.model.RequestConfig
import com.tormebex.account.mvp.model.LoginCredentials

/**
 * Builds the credentials after a successful login.
 */
interface AfterLoginCredentialsBuilder {
    /**
     * Called only once the login has succeeded, with the same config that was sent.
     */
    fun build(config: RequestConfig): LoginCredentials
}
