package com.tormebex.richinboxcounter.model.factory

import com.tormebex.richinboxcounter.model.RichInboxCounter

/**
 * Builds the inbox counter that is published to the web content.
 */
internal interface RichInboxCounterFactory {
    fun create(newMessages: Int, totalMessages: Int, lastUpdate: String): RichInboxCounter
}
