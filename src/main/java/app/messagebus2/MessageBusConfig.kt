/*
 * Immutable names for a JavaScript message bus: its bridge, its handshake, publish and subscribe
 * functions, its ready action and its availability payload.
 */
package app.messagebus2

data class MessageBusConfig(val jsBridgeName: String,
                            val handshakeFunctionName: String,
                            val publishFunctionName: String,
                            val subscribeFunctionName: String,
                            val messageBusReadyAction: String,
                            val messageBusAvailablePayload: String)
