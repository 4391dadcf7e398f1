/*
 * Builds post-login LoginCredentials from a RequestConfig: the username always comes from
 * sessionId, and the password, taken from userId, is set only when the storage policy allows it
 * for the config's attempts value.
 */
package com.tormebex.account.strategies.messagebus.login

import account.model.RequestConfig
import app.account.state.PasswordStoragePolicy
import com.tormebex.account.mvp.model.LoginCredentials

class MessageBusAfterLoginCredentialsBuilder(
    private val loginPasswordStorageVerifier: PasswordStoragePolicy
) : AfterLoginCredentialsBuilder {

    override fun build(config: RequestConfig): LoginCredentials {
        return LoginCredentials.newBuilder().apply {
            username = config.sessionId
            if (loginPasswordStorageVerifier.shouldPasswordBeStoredFor(config.attempts)) {
                password = config.userId
            }
        }.build()
    }
}
