/*
 * Request body published for a login, holding the username and password strings.
 */
package com.tormebex.account.strategies.messagebus.login.model

data class LoginPayload(
    val username: String,
    val password: String
)
