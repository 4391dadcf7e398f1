package taldenix.config

import com.tormebex.nsdk.taldenix.config.TaldeNixConfiguration

/**
 * Built by TaldeNixConfigSerializer, which supplies defaults for absent fields.
 */
data class TaldeNixConfig(
    val version: Int,
    val minEventInterval: Long,
    val showAgainOnUpdates: Boolean,
    val strategy: TaldeNixConfiguration.EventStrategy,
    val eventsToThreshold: Map<String, Int>)
