package com.tormebex.nsdk.ota.forceupdate.config.injector

import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig

/**
 * Singleton for [ForceUpdateConfig] injection
 */
internal object ForceUpdateConfigInjector {

    /**
     * Holds [ForceUpdateConfig] for the singleton lifetime.
     */
    @JvmField
    internal var forceUpdateConfig: ForceUpdateConfig = ForceUpdateConfig()
}
