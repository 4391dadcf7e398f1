/*
 * Closed set of error payload shapes: a URL, or a token with a flag.
 */
package com.tormebex.account.strategies.messagebus.login.model

sealed class PayloadData {
    data class Url(val uri: String?) : PayloadData()
    data class Token(val token: String?, val flag: String?) : PayloadData()
}
