/*
 * The internal session status, mapped one-to-one onto the public State.
 */
package com.tormebex.session.parser

internal enum class SessionState {
    UNKNOWN,
    NOT_LOGGED_IN,
    LOGGED_IN
}
