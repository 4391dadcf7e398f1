/*
 * Keeps component configurations in a mutable in-memory map keyed by name. Every entry passes
 * through the synchronizer, both when the map is first built from the configured component keys
 * and each time a configuration is stored.
 */
package com.tormebex.nsdk.ota.configupdate.update.cache

import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration
import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig

import app.configupdate.update.cache.ConfigurationCache
import app.configupdate.update.cache.sync.ConfigurationSynchronizer

internal class SynchronizedConfigurationCache(
    config: ConfigurationUpdateConfig,
    private val synchronizer: ConfigurationSynchronizer
) : ConfigurationCache {

    /**
     * Built once at construction; if two synchronized results share a name, toMap keeps the later
     * one.
     */
    private val cache = config.componentConfiguration
        .keys
        .asSequence()
        .map(synchronizer::synchronize)
        .map { it.name to it }
        .toMap()
        .toMutableMap()

    override fun get(componentName: String): ComponentConfiguration {
        // An unknown name is not an error; the caller gets a new configuration carrying only that
        // name.
        return cache[componentName] ?: ComponentConfiguration(name = componentName)
    }

    override fun store(configuration: ComponentConfiguration) {
        // Replaces any entry with the same name, and the stored value is the synchronizer's result
        // rather than the argument.
        cache[configuration.name] = synchronizer.synchronize(configuration)
    }

    override fun get(componentNames: List<String>): List<ComponentConfiguration> = componentNames.map(this::get)
}
