/*
 * Turns navigation callbacks into State2 values and pushes each one at once to every registered
 * observer. Flow start and stop are tracked by wrapping each flow's own start and stop lambdas, so
 * the new state is published before the wrapped original runs. Observers only see changes made
 * after they register.
 */
package com.tormebex.navigator.domain

import g.g.r.navigation.Flow
import navigation.flow.listener.NavigationListener

class StateHandler : NavigationListener {
    private var state: State2 = State2.Idle
    private val observers = mutableListOf<(State2) -> Unit>()

    private fun updateState(state: State2) {
        this.state = state
        // Observers are called in the order they registered, on the calling thread.
        observers.forEach { it.invoke(state) }
    }

    override fun flowAdded(flow: Flow) {
        updateState(
            State2.FlowAdded(flow::class.java)
        )
    }

    override fun flowSkipped(flow: Flow) {
        updateState(
            State2.FlowSkipped(flow::class.java)
        )
    }

    override fun hookToFlowStart(flow: Flow) {
        // The current start is captured before it is replaced, so the new lambda calls the old one
        // rather than itself.
        val customStart = flow.start
        flow.start = {
            updateState(
                State2.FlowStarted(flow::class.java)
            )
            customStart(it)
        }
    }

    override fun hookToFlowStop(flow: Flow) {
        val customStop = flow.stop
        flow.stop = {
            updateState(
                State2.FlowStopped(flow::class.java)
            )

            customStop()
        }
    }

    override fun navigationFinish() {
        updateState(State2.NavigationFinished)
    }

    override fun navigationReady() {
        updateState(State2.NavigationReady)
    }

    override fun navigationStart() {
        updateState(State2.NavigationStart)
    }

    fun observe(observer: (State2) -> Unit) {
        observers.add(observer)
    }

    sealed class State2 {
        object Idle : State2()
        object NavigationStart : State2()
        object NavigationReady : State2()
        object NavigationFinished : State2()
        data class FlowAdded(val clazz: Class<out Flow>) : State2()
        data class FlowSkipped(val clazz: Class<out Flow>) : State2()
        data class FlowStarted(val clazz: Class<out Flow>) : State2()
        data class FlowStopped(val clazz: Class<out Flow>) : State2()
    }
}
