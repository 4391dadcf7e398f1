/*
 * Holds the app alias and version, the config host and two update flags as immutable values.
 */
package com.tormebex.ota.config

data class OverTheAirConfig(
    val appAlias: String,
    val appVersion: String,
    val configHost: String,
    val isRequired: Boolean,
    val isGooglePlay: Boolean
)
