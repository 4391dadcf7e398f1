/*
 * Error carried in a login response: a code string plus optional typed data.
 */
package com.tormebex.account.strategies.messagebus.login.model

data class Error(
    val code: String,
    val data: PayloadData?
)
