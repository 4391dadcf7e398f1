/*
 * Implements ConfigurationUpdateProvider by passing both arguments unchanged to
 * ConfigurationUpdateFactory.configurationUpdate, so callers depend on the interface instead of
 * the static factory call.
 */
package app.configupdate2

import android.content.Context
import app.configupdate.ConfigurationManager
import app.configupdate.ConfigurationUpdateFactory
import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig

/**
 * Indirection to {@link app.configupdate.ConfigurationUpdateFactory#configurationUpdate}
 */
class ConfigurationUpdateFacade : ConfigurationUpdateProvider {
    override fun configurationUpdate(
        context: Context,
        config: ConfigurationUpdateConfig
    ): ConfigurationManager = ConfigurationUpdateFactory.configurationUpdate(context, config)
}
