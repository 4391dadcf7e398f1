/*
 * Bridges the shared error-handler interface to the state stream: each reported error is published
 * unchanged through the given StatePublisher.
 */
package com.tormebex.networkerror.handler

import app.common.networkerror.errors.handler.NetworkErrorHandler
import com.tormebex.networkerror.state.NetworkState
import com.tormebex.networkerror.state.StatePublisher

internal class NetworkErrorHandlerImpl(private val statePublisher: StatePublisher) : NetworkErrorHandler  {

    override fun onError(error: NetworkState.NetworkErrorState) {
        statePublisher.publish(error)
    }
}
