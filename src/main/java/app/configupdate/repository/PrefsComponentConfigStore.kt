/*
 * Persists each component's configuration JSON and version in a key-value store under keys built
 * from the component name and environment, so each pair has its own two entries. get and store use
 * the same key builders, so values written by store are read back by get.
 */
package app.configupdate.repository

import app.configupdate.repository.prefs.KeyValueStore
import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration

class PrefsComponentConfigStore(
    private val store: KeyValueStore,
) : ConfigurationRepository {

    private fun configKey(component: String, environment: String) =
        "over-the-air-update-$component-$environment-configuration"

    private fun versionKey(component: String, environment: String) =
        "over-the-air-update-$component-$environment-version"

    /**
     * Missing entries read as version "0.0.0" and configuration "{}", so a component never stored
     * still yields a configuration.
     */
    override fun get(component: String, environment: String): ComponentConfiguration = ComponentConfiguration(
        name = component,
        version = store.getString(versionKey(component, environment), "0.0.0"),
        configuration = store.getString(configKey(component, environment), "{}")
    )

    override fun store(configuration: ComponentConfiguration, environment: String) {
        // Destructuring follows the constructor order: name, version, configuration.
        val (component, version, config) = configuration
        store.store(versionKey(component, environment), version)
        store.store(configKey(component, environment), config)
    }
}
