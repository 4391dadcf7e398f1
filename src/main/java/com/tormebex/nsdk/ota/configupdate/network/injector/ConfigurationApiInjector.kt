/*
 * Builds one configuration API on first access, from the shared HTTP client and the update config
 * as it stands at that moment.
 */
package com.tormebex.nsdk.ota.configupdate.network.injector

import app.configupdate.ConfigurationUpdateFactory
import app.configupdate.network.ConfigurationApi
import app.configupdate.network.ConfigurationApiFactory
import com.tormebex.nsdk.ota.configupdate.network.HttpNetworkClient

internal object ConfigurationApiInjector {
    val configurationApi: ConfigurationApi by lazy {
        ConfigurationApiFactory(HttpNetworkClient).getApi(ConfigurationUpdateFactory.getConfigurationUpdateConfig())
    }
}
