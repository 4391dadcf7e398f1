/*
 * Login states a LoginResponse can report, with UNKNOWN as a separate value.
 */
package com.tormebex.account.strategies.messagebus.login.model

enum class State {
    UNKNOWN,
    LOGGED_IN,
    NOT_LOGGED_IN
}
