/*
 * Maps each incoming internal SessionState one-to-one onto the public State, stores it as the
 * current state, then calls every registered observer with it.
 */
package com.tormebex.session

import com.tormebex.session.observable.SessionObservable
import com.tormebex.session.observable.State
import com.tormebex.session.parser.SessionState

internal class SessionStateObservable(initialState: State? = null) : SessionObservable, (SessionState) -> Unit {
    private val observers = mutableListOf<(State) -> Unit>()
    /**
     * Stays null until the first invoke unless an initial state is given, and observe never
     * replays it to new observers.
     */
    private var currentState: State? = initialState

    override fun observe(observer: (State) -> Unit) {
        observers.add(observer)
    }

    override fun removeObserver(observer: (State) -> Unit) {
        observers.remove(observer)
    }

    fun getCurrentState(): State? = currentState

    /**
     * Observers are called on a copy of the list, so one may remove itself or add others during
     * notification.
     */
    override fun invoke(sessionState: SessionState): Unit =
            sessionState.run {
                when (this) {
                    SessionState.UNKNOWN -> State.UNKNOWN
                    SessionState.NOT_LOGGED_IN -> State.NOT_LOGGED_IN
                    SessionState.LOGGED_IN -> State.LOGGED_IN
                }
            }.let { currentState = it; it }.let { state -> observers.toList().forEach { it(state) } }

}
