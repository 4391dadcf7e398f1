package com.tormebex.nsdk.ota.configupdate.config

/**
 * Decides whether a downloaded component configuration may be stored.
 */
interface ConfigurationValidator {

    /**
     * @param configuration the downloaded configuration text.
     * @return true when the configuration is accepted.
     */
    fun validate(configuration: String): Boolean
}
