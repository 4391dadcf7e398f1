/*
 * Holds one app-wide FlowNavigator, built on first read, whose StateHandler logs each state passed
 * to its observer under the StateHandler class name.
 */
package com.tormebex.navigator.provider

import android.util.Log
import com.tormebex.navigator.domain.FlowNavigator
import com.tormebex.navigator.domain.StateHandler

object FlowNavigatorProvider {

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first read must come from a single thread.
     */
    val flowNavigator: FlowNavigator by lazy(LazyThreadSafetyMode.NONE) {
        FlowNavigator(
            statePublisher = StateHandler().apply {
                observe {
                    Log.d(
                        StateHandler::class.java.simpleName,
                        "State: $it"
                    )
                }
            }
        )
    }

}
