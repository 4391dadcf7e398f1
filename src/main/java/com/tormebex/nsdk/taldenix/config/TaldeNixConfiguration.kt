package com.tormebex.nsdk.taldenix.config

import rating.tracking.RatingEventListener
import rating.tracking.RatingTracker

/**
 * Immutable settings produced by Builder. Builder defaults are no repeat on update, zero interval,
 * version 0, AND strategy, no thresholds and the shared RatingTracker.
 */
data class TaldeNixConfiguration(
    val showAgainOnUpdates: Boolean,
    @Suppress("JoinDeclarationAndAssignment")
    val minEventInterval: Long,
    val versionCode: Int,
    val eventStrategy: EventStrategy,
    @Suppress("JoinDeclarationAndAssignment")
    val eventsToThresholds: Map<String, Int>,
    @Suppress("JoinDeclarationAndAssignment")
    val analytics: RatingEventListener
) {

    /**
     * Only AND and OR exist. Builder picks AND unless set.
     */
    enum class EventStrategy {
        AND, OR
    }

    @Suppress("unused")
    class Builder {
        /**
         * Should we display the dialog again when app gets updated
         */
        var showAgainOnUpdates = false

        /**
         * Min interval between 2 event logs
         */
        var minEventInterval: Long = 0

        /**
         * App version code
         */
        var version: Int = 0

        /**
         * Events filtering strategy
         */
        var eventStrategy: EventStrategy = EventStrategy.AND

        /**
         * Tracked events and their thresholds
         */
        var eventsToThresholds: Map<String, Int> = emptyMap()

        /**
         * Rating dialog analytics event listener
         */
        var analytics: RatingEventListener = RatingTracker.INSTANCE

        fun build(): TaldeNixConfiguration {
            // Arguments are positional, so their order must match the constructor. Builder's
            // version fills versionCode.
            return TaldeNixConfiguration(
                showAgainOnUpdates,
                minEventInterval,
                version,
                eventStrategy,
                eventsToThresholds,
                analytics
            )
        }

        companion object {
            /**
             * JvmStatic lets Java call Builder.taldeNixConfiguration() without going through
             * Companion.
             */
            @JvmStatic
            fun taldeNixConfiguration() : Builder = Builder()
        }
    }
}
