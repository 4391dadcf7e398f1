package com.tormebex.featuretoggle.validator

import app.ota.ComponentInfo2

/**
 * The "featureToggles" component; the validator decides whether a configuration string is
 * accepted, FeatureToggleConfigValidator by default.
 */
class FeatureToggleComponentInfo(private val defaultConfig: String,
                                 private val validator: (String) -> Boolean) : ComponentInfo2 {

    /**
     * Uses FeatureToggleConfigValidator when no validator is given.
     */
    constructor(defaultConfig: String) : this(defaultConfig, FeatureToggleConfigValidator())

    override fun getDefaultConfig() = defaultConfig
    override fun getName() = "featureToggles"
    /**
     * Fixed, so every instance reports the same name and version.
     */
    override fun getVersion() = "1.0.0"
    override fun validate(configuration: String): Boolean = validator(configuration)
}
