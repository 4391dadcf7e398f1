/*
 * The public session status delivered to SessionObservable observers.
 */
package com.tormebex.session.observable

enum class State {
    UNKNOWN,
    NOT_LOGGED_IN,
    LOGGED_IN
}
