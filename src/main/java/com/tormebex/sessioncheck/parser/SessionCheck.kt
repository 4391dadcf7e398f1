/*
 * Holds session-check data where every field has a default, false or an empty string, so a
 * SessionCheck can be built with any field left out.
 */
package com.tormebex.sessioncheck.parser

internal data class SessionCheck(
        val loggedin: Boolean = false,
        val accountNo: String = "",
        val username: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val usernamePlain: String = "",
        val balance: String = "",
        val currency: String = "",
        val bonus: String = "",
        val returning: Boolean = false
)
