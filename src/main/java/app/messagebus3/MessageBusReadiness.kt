/*
 * Turns a message-bus event into a readiness status and hands it to the callback. Events with any
 * other action are ignored.
 */
package app.messagebus3

import app.sdk.core.logging.registry.LoggerRegistry
import app.messagebus.config.SdkConfigHolder
import com.tormebex.nsdk.messagebusstatus.model.Status

fun onMessageBusReady(action: String, payload: String, callback: (Status) -> Unit) {
    val messageBusReadyAction = SdkConfigHolder.config.messageBusReadyAction
    if (action == messageBusReadyAction) {
        // Any payload other than the configured available value, including an empty one, gives
        // NOT_READY.
        val status = when (payload == SdkConfigHolder.config.messageBusAvailablePayload) {
            true -> Status.READY
            false -> Status.NOT_READY
        }
        callback(status)
        LoggerRegistry.logger.d("JS", "Message bus is ready with status: $status")
    }
}
