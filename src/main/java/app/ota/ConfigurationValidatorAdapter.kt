/*
 * Adapts a ComponentInfo2 to the SDK's ConfigurationValidator by passing each validate call
 * straight through.
 */
package app.ota

import com.tormebex.nsdk.ota.configupdate.config.ConfigurationValidator

internal class ConfigurationValidatorAdapter(private val validator: ComponentInfo2) :
    ConfigurationValidator {

    override fun validate(configuration: String): Boolean {
        return validator.validate(configuration)
    }
}
