/*
 * Builds a configuration that holds the account EventBus only through a WeakReference, defaulting
 * to NoOpProxies.noOpOf(EventBus) when none is set.
 */
package app.messagebus

import account.events.EventBus
import app.convert.NoOpProxies
import java.lang.ref.WeakReference

data class MessageBusConfiguration(val accountMessageBus: WeakReference<EventBus>) {
    class Builder {
        companion object FACTORY {
            @JvmStatic
            fun messageBusConfiguration(): MessageBusConfiguration.Builder = MessageBusConfiguration.Builder()
        }

        @JvmField
        var accountMessageBus: EventBus = NoOpProxies.noOpOf(EventBus::class.java)

        fun withAccountMessageBus(accountMessageBus: EventBus) : MessageBusConfiguration.Builder {
            this.accountMessageBus = accountMessageBus
            return this
        }

        /**
         * The WeakReference does not keep the bus alive: once nothing else holds it strongly,
         * get() may return null, so readers must check.
         */
        fun build(): MessageBusConfiguration = MessageBusConfiguration(WeakReference(accountMessageBus))
    }
}
