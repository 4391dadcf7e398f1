/*
 * Builds RichInboxCounter values by passing its three arguments straight to the constructor, as a
 * stateless singleton RichInboxCounterFactory.
 */
package com.tormebex.richinboxcounter.model.factory

import com.tormebex.richinboxcounter.model.RichInboxCounter

internal object DefaultRichInboxCounterFactory : RichInboxCounterFactory {
    override fun create(
            newMessages: Int,
            totalMessages: Int,
            lastUpdate: String
    ): RichInboxCounter = RichInboxCounter(newMessages, totalMessages, lastUpdate)
}
