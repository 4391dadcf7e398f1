package com.tormebex.navigator.domain

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import g.g.r.navigation.Flow
import g.g.r.navigation.FlowNavigator2
import g.g.r.navigation.NavigatorBuilder
import navigation.flow.listener.NavigationListener
import g.g.r.navigation.flow.FlowStartBundle
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Chains flows by wrapping each stop so it starts the next flow with the previous result; the last
 * stop is wrapped once more in build to end the navigation.
 */
class FlowNavigator(private val statePublisher: NavigationListener) : FlowNavigator2, NavigatorBuilder, LifecycleObserver {
    private val flows: MutableList<Flow> = mutableListOf()
    private var rootActivity: AppCompatActivity? = null
    private var pendingStop: (() -> Bundle)? = null
    private var onNavigationFinished: ((Bundle) -> Unit)? = null

    override fun setOnNavigationFinished(listener: ((Bundle) -> Unit)?) {
        onNavigationFinished = listener
        // If there's a pending result, notify the new observer
        if (flowNavigatorResult != Bundle.EMPTY && listener!= null) listener(flowNavigatorResult)
    }
    private var flowNavigatorResult = Bundle.EMPTY
    private val firstBuild = AtomicBoolean(true)

    /**
     * Skips a flow: reports it as skipped, clears its result and continues the navigation
     * through the flow's stop.
     */
    private val skipFlow: (Flow) -> Unit = { flow ->
        statePublisher.flowSkipped(flow)

        flow.result = Bundle.EMPTY

        if (pendingStop == null){
            flow.stop()
        } else {
            // Recorded before invoking so a later proceed repeats this skipped flow's stop rather
            // than an earlier flow's.
            pendingStop = flow.stop
            pendingStop?.invoke()
        }
    }

    override fun addFlow(flow: Flow): NavigatorBuilder {
        if (flows.isNotEmpty()) {
            val customStop = flows.last().stop

            // The new stop still returns the previous flow's result, so the next flow starts with
            // that bundle; with no root activity the next flow is not started.
            flows.last().stop = {
                val result = customStop()
                // After result obtained, initialize the next flow
                rootActivity?.let { flow.start(FlowStartBundle(it, result)) }
                result
            }
        }


        // Every flow shares the same skip lambda, so skipping always routes through the flow's
        // current, possibly wrapped, stop.
        flow.skip = skipFlow

        flows.add(flow)

        statePublisher.flowAdded(flow)
        return this
    }

    fun detach() {
        rootActivity?.lifecycle?.let {
            (it as LifecycleRegistry).removeObserver(this)
        }
        rootActivity = null
        pendingStop = null
        onNavigationFinished = null
    }

    override fun build(activity: AppCompatActivity): FlowNavigator2 {
        // Observe the activity lifecycle to detach when it is destroyed
        activity.lifecycle.addObserver(this)
        this.rootActivity = activity

        // Runs only on the first build; a later build with a new activity must not wrap the last
        // stop again or the navigation would finish twice.
        if (flows.isNotEmpty() && firstBuild.getAndSet(false) == true) {
            // Wrap the final stop call into another one that will notify the navigation end
            // If the pending stop is the old final stop, it is replaced by the wrapped one as well
            val customStop = flows.last().stop
            val wrappedFinalStop: () -> Bundle = {
                customStop().apply {
                    finishNavigation(this)
                }
            }
            flows.last().stop = wrappedFinalStop

            // Compared by reference: the old last stop was recorded by notifyFlowFinished before
            // build ran, so proceed would otherwise skip the end-of-navigation wrapper.
            if (customStop == pendingStop) {
                pendingStop = wrappedFinalStop
            }

            // Let the state publisher observe the start and stop of every flow
            flows.forEach {
                statePublisher.hookToFlowStart(it)
                statePublisher.hookToFlowStop(it)
            }
        }

        // The navigation is ready to start
        statePublisher.navigationReady()
        return this
    }

    private fun finishNavigation(result: Bundle) {
        // With no subscriber, the result waits in flowNavigatorResult and the setter delivers it
        // on assignment; an empty result is never replayed.
        if (onNavigationFinished == null) { // Keep the result for a subscriber that appears later
            flowNavigatorResult = result
        } else {
            onNavigationFinished?.invoke(result)
        }

        statePublisher.navigationFinish()

        // Detaching clears the subscriber and pending stop, so a further proceed does nothing.
        detach()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun destroy() { // Unsubscribe Lifecycle observer to prevent memory leak
        detach()
    }

    override fun finish() {
        rootActivity?.finish()
    }

    override fun notifyFlowFinished(viewClass: Class<out AppCompatActivity>, result: Bundle) {
        // Only the first flow whose view matches is updated; an unknown view class leaves the
        // pending stop unchanged.
        flows.firstOrNull { it.view == viewClass }?.let {
            it.result = result
            pendingStop = it.stop
        }
    }

    override fun proceed() {
        // Invokes the pending stop, which moves the navigation on to the next flow
        pendingStop?.invoke()
    }

    override fun startNavigation() {
        statePublisher.navigationStart()

        if (flows.isNotEmpty()) {
            rootActivity?.let {
                flows.first().start(FlowStartBundle(it, Bundle.EMPTY))
            }
        } else { // No flows: the navigation finishes right away
            // Finishing with no flows still notifies the subscriber, publishes the finish and
            // detaches.
            finishNavigation(Bundle.EMPTY)
        }
    }
}
