package taldeNix.config

import app.ota.ComponentInfo2
import com.tormebex.taldenix.ota.TaldeNixConfigValidator

/**
 * The validator decides whether a configuration string is accepted; the secondary constructor
 * supplies TaldeNixConfigValidator as the default.
 */
class TaldeNixConfig(override val defaultConfig: String,
                      private val validator: (String) -> Boolean) : ComponentInfo2 {

    constructor(defaultConfig: String) : this(defaultConfig, TaldeNixConfigValidator())

    override val name = "taldeNix"
    override val version = "1.0.0"
    override fun validate(configuration: String): Boolean= validator(configuration)
}
