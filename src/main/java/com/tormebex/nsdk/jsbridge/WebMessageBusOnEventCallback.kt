package com.tormebex.nsdk.jsbridge

import app.sdk.core.logging.registry.LoggerRegistry
import app.messagebus3.onMessageBusReady
import com.tormebex.nsdk.messagebusstatus.model.Status

class WebMessageBusOnEventCallback {

    /**
     * Optional listener; when null, statuses are still logged.
     */
    var onStatusChanged: ((Status) -> Unit)? = null

    /**
     * Passes the event to the message bus readiness check and reports each published status.
     */
    fun onEvent(action: String, payload: String) {
        // The block may run per published status; listeners are notified before logging.
        onMessageBusReady(action, payload) { status ->
            onStatusChanged?.invoke(status)
            LoggerRegistry.logger.d("JS", "Message bus published status: $status")
        }
    }
}
