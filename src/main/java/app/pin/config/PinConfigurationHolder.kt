package app.pin.config

import kotlin.jvm.JvmStatic

/**
 * Config used to set up PIN authentication
 */
object PinConfigurationHolder {

    lateinit var pinConfiguration: PinConfiguration

    /**
     * Returns the holder so calls can be chained; reading pinConfiguration before this runs
     * throws.
     */
    @JvmStatic
    fun configureWith(configuration: PinConfiguration): PinConfigurationHolder {
        pinConfiguration = configuration
        return this
    }
}
