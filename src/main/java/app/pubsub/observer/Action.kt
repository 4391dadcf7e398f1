/*
 * Sealed set of actions passed to observers; only MessageBusAction carries data, a message bus.
 */
package app.pubsub.observer

import com.tormebex.web.messagebus.MessageBus

sealed class Action {
    class MessageBusAction(val messageBus: MessageBus) : Action()
    object IdleAction : Action()
    object DefaultAction : Action()
}
