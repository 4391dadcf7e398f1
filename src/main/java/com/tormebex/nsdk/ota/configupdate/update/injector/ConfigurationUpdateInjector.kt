/*
 * Exposes one configuration manager that is built lazily on first access. It is an update flow
 * assembled from the update config and the strategy, cache, checker and downloader supplied by the
 * DI modules.
 */
package com.tormebex.nsdk.ota.configupdate.update.injector

import com.tormebex.nsdk.ota.configupdate.update.ConfigurationUpdateFlow

import app.configupdate.ConfigurationManager
import app.configupdate.ConfigurationUpdateFactory
import app.configupdate.update.di.CacheModule
import app.configupdate.update.di.CheckerModule
import app.configupdate.update.di.DownloaderModule
import app.configupdate.update.di.UpdateStrategyModule

internal object ConfigurationUpdateInjector {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads build the flow once and all
     * later reads share that instance.
     */
    private val lazyConfigurationUpdate: Lazy<ConfigurationManager> = lazy {
        ConfigurationUpdateFlow(
            ConfigurationUpdateFactory.getConfigurationUpdateConfig(),
            UpdateStrategyModule.INSTANCE.updateStrategy(),
            CacheModule.INSTANCE.configurationCache(),
            CheckerModule.INSTANCE.configurationChecker(),
            DownloaderModule.INSTANCE.configurationDownloader()
        )
    }

    val configurationUpdate get() = lazyConfigurationUpdate.value
}
