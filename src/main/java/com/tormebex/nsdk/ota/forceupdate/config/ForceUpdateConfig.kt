/*
 * Holds the settings for a forced-update check; every field has a default, so callers pass only
 * what they need.
 */
package com.tormebex.nsdk.ota.forceupdate.config

import java.util.Locale

data class ForceUpdateConfig(
    val appName: String = "",
    val appVersion: String = "",
    val configHost: String = "",
    val configLocale: Locale = Locale.UK,
    val isRequired: Boolean = true,
    val isGooglePlay: Boolean = false
)
