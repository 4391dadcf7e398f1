/*
 * Holds registration input: the username and password are required, and the account number may be
 * null.
 */
package com.tormebex.registration.parser

internal data class RegistrationPayload(
        val username: String,
        val password: String,
        val accountNo: String?
)
