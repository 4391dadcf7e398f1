/*
 * Runs a configuration update: it fetches the server list, filters it, downloads the chosen
 * components, keeps the ones their validator accepts, stores them and reports the cached set. Each
 * step runs inside the previous step's callback, so the order is fixed. getConfig reads one stored
 * entry.
 */
package com.tormebex.nsdk.ota.configupdate.update

import app.configupdate.ConfigurationManager
import app.configupdate.UpdateListener
import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration
import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig
import app.configupdate.update.cache.ConfigurationCache
import app.configupdate.update.check.ConfigurationChecker
import app.configupdate.update.download.ConfigurationDownloader
import ota.update.filter.ComponentFilter
import logging.holder.LoggerHolder

/**
 * Configuration flow
 */
class ConfigurationUpdateFlow(
    config: ConfigurationUpdateConfig,
    private val componentFilter: ComponentFilter,
    private val configStore: ConfigurationCache,
    private val updateChecker: ConfigurationChecker,
    private val configFetcher: ConfigurationDownloader
) : ConfigurationManager {

    /**
     * Maps each configured component's key name to its validator; if two keys share a name, the
     * last one wins.
     */
    private val validators = config.componentConfiguration.map { it.key.name to it.value }.toMap()

    override fun fetchConfig(listener: UpdateListener) {
        updateChecker.checkConfiguration { serverConfigurationList ->

            LoggerHolder.logger.d("CONFIG_UPDATE", "List of server configurations: ${serverConfigurationList.map { it.name }}")

            val filteredConfigurationList = componentFilter.filterComponents(serverConfigurationList)

            configFetcher.fetchConfig(filteredConfigurationList) { componentList ->

                // Every downloaded component is expected to have a registered validator
                val validComponentList = componentList.fold(mutableListOf<ComponentConfiguration>()) { acc, component ->
                    if(validators.getValue(component.name)?.validate(component.configuration) != false) {
                        // A component is kept unless validation returns false, so a null validator
                        // or a null result keeps it; getValue throws for a name with no entry.
                        acc += component
                    }
                    acc
                }

                validComponentList.forEach { configStore.store(it) }

                // Asks the cache for every registered name, not just the ones downloaded in this
                // round.
                listener.onUpdate(configStore.get(validators.keys.toList()))
            }
        }
    }

    override fun getConfig(name: String): String {
        return configStore.get(name).configuration
    }
}
