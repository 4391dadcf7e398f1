/*
 * Lets callers subscribe to and unsubscribe from session State changes.
 */
package com.tormebex.session.observable

interface SessionObservable {
    fun observe(observer: (State) -> Unit)
    fun removeObserver(observer: (State) -> Unit)
}
