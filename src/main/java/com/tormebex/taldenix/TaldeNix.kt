package com.tormebex.taldenix

import taldenix.config.TaldeNixConfig
import rating.config.TaldeNixConfigHolder
import rating.config.TaldeNixConfigurationKt.taldeNixConfiguration

interface TaldeNix {
    companion object {
        /**
         * Sets the default rate my app configuration built from [config].
         *
         * @param config the rate my app configuration
         * */
        fun configure(config: TaldeNixConfig) {
            // Each call replaces the previous default configuration rather than merging into it,
            // so only the most recently configured values apply.
            TaldeNixConfigHolder.defaultConfig = taldeNixConfiguration { with(it) {
                version = config.version
                minEventInterval = config.minEventInterval
                showAgainOnUpdates = config.showAgainOnUpdates
                eventStrategy = config.strategy
                // The plural eventsToThresholds is filled from the singular eventsToThreshold of
                // the incoming configuration.
                eventsToThresholds = config.eventsToThreshold
            } }
        }
    }
}
