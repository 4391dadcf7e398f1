/*
 * Holds the two boolean feature flags parsed from the toggle configuration JSON.
 */
package com.tormebex.featuretoggle.config.parser

data class FeatureToggleConfig(
    val showAutologinAlertAfterRegistration: Boolean,
    val enableTaldeNix: Boolean
)
