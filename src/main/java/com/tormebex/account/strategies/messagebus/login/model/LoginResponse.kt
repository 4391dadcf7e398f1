package com.tormebex.account.strategies.messagebus.login.model

/**
 * Response class of a message bus login request.
 *
 * @property state - State of the user login.
 * @property error - Error of an unsuccessful login. If successful state the error will be null.
 */
data class LoginResponse(
    val state: State,
    val error: Error?
)
