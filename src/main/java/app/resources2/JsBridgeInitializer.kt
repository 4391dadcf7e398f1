/*
 * Packs the message-bus bridge name, its handshake, publish and subscribe function names, and the
 * ready action and payload into one MessageBusConfig, then stores it in the shared SDK config
 * holder.
 */
package app.resources2

import app.messagebus2.MessageBusConfig
import app.messagebus.config.SdkConfigHolder

object JsBridgeInitializer {
    fun init(
        jsBridgeName: String,
        handshakeFunctionName: String,
        publishFunctionName: String,
        subscribeFunctionName: String,
        messageBusReadyAction: String,
        messageBusAvailablePayload: String
    ) {
        // The arguments are passed by position, so their order must match the MessageBusConfig
        // constructor.
        SdkConfigHolder.INSTANCE.setConfig(
            MessageBusConfig(
                jsBridgeName,
                handshakeFunctionName,
                publishFunctionName,
                subscribeFunctionName,
                messageBusReadyAction,
                messageBusAvailablePayload
            )
        )
    }
}
