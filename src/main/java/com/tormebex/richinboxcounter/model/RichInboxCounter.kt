/*
 * Holds immutable inbox counts for new and total messages, plus the last update as text.
 */
package com.tormebex.richinboxcounter.model

data class RichInboxCounter(
        val newMessages: Int,
        val totalMessages: Int,
        val lastUpdate: String
)
