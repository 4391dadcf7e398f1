package com.tormebex.nsdk.ota.configupdate.config

/**
 * Configuration of a single component.
 *
 * @property name the component name.
 * @property version the component version.
 * @property configuration the component configuration.
 */
data class ComponentConfiguration(
    val name: String,
    val version: String = "0.0.0",
    val configuration: String = "{}"
) {

    /**
     * Blank values throw IllegalArgumentException at construction, so every instance carries a
     * name, version and configuration.
     */
    init {
        require(name.isNotBlank()) { "Component name must be defined." }
        require(version.isNotBlank()) { "Component version must be defined." }
        require(configuration.isNotBlank()) { "Component configuration must be defined." }
    }
}
