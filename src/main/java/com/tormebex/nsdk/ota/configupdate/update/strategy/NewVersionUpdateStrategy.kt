/*
 * Narrows a list of offered components to those named in the update config whose parsed version is
 * strictly higher than the version cached for that name.
 */
package com.tormebex.nsdk.ota.configupdate.update.strategy

import com.tormebex.nsdk.ota.common.VersionParser
import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig
import com.tormebex.nsdk.ota.configupdate.update.model.ComponentInfo

import app.configupdate.update.cache.ConfigurationCache
import ota.update.filter.ComponentFilter

internal class NewVersionUpdateStrategy(
    config: ConfigurationUpdateConfig,
    private val configurationCache: ConfigurationCache
) : ComponentFilter {

    /**
     * Built once at construction from the config keys; the filter below looks up only the names.
     */
    private val requestedVersions = config.componentConfiguration.keys.map { it.name to it.version }.toMap()

    override fun filterComponents(components: List<ComponentInfo>): List<ComponentInfo> {
        return components
            .asSequence()
            .filter {
                requestedVersions.containsKey(it.name)
            }
            .filter {
                // Despite its name, this value is the offered component's version.
                val requestedVersion = VersionParser.parse(it.version)
                // On a cache miss the cache returns a name-only configuration, so its default
                // version is what gets parsed.
                val cachedVersion = configurationCache[it.name].version.let(VersionParser::parse)
                // A strict comparison, so an offered version equal to the cached one is dropped.
                requestedVersion > cachedVersion
            }
            .toList()
    }
}
