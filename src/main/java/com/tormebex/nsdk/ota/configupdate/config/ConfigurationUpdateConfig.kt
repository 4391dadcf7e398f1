package com.tormebex.nsdk.ota.configupdate.config

import java.util.Locale
import url.validation.UrlValidator

/**
 * Configuration for Configuration Update component.
 *
 * @property applicationName Application name.
 * @property applicationVersion Application version.
 * @property configurationHost Configuration host main URL address.
 * @property configurationLocale Configuration locale.
 * @property componentConfiguration Component configuration to be used within the configuration.
 * @property urlValidator URL Validator.
 */
data class ConfigurationUpdateConfig(
    val applicationName: String,
    val applicationVersion: String,
    val configurationHost: String,
    val configurationLocale: Locale,
    val componentConfiguration: Map<ComponentConfiguration, ConfigurationValidator?>,
    internal var urlValidator: (String) -> Boolean = UrlValidator()
) {

    init {
        require(applicationName.isNotBlank()) { "Application name must be defined." }
        require(applicationVersion.isNotBlank()) { "Application version must be defined." }
        // The validator is a constructor parameter so another check can be passed in; it runs
        // before the object exists.
        require(urlValidator(configurationHost)) { "Configuration server must be defined and valid." }
        // A locale with nothing set, such as Locale.ROOT, gives "und", so this check rejects only
        // an empty tag.
        require(configurationLocale.toLanguageTag().isNotEmpty()) {
            "Configuration locale should provide language tag value."
        }
        // Validators in the map may be null, but the map itself needs at least one component.
        require(componentConfiguration.isNotEmpty()) {
            "Component configuration map should contain at least one element."
        }
    }
}
