package taldeNix.config

import app.ota.ComponentInfo2
import com.tormebex.taldenix.ota.TaldeNixConfigValidator

/**
 * The validator decides whether a configuration string is accepted; the secondary constructor
 * supplies TaldeNixConfigValidator as the default.
 */
class TaldeNixConfig(private val defaultConfig: String,
                      private val validator: (String) -> Boolean) : ComponentInfo2 {

    constructor(defaultConfig: String) : this(defaultConfig, TaldeNixConfigValidator())

    override fun getDefaultConfig() = defaultConfig
    override fun getName() = "taldeNix"
    override fun getVersion() = "1.0.0"
    override fun validate(configuration: String): Boolean= validator(configuration)
}
