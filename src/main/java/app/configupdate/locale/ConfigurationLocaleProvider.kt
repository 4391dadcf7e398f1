/*
 * Supplies the locale code from the update config's locale as a lowercase language tag, so en-GB
 * becomes "en-gb".
 */
package app.configupdate.locale

import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig
import java.util.Locale

class ConfigurationLocaleProvider(
    private val config: ConfigurationUpdateConfig,
) : LocaleCodeSource {

    override fun getLocaleCode(): String =
        config.configurationLocale.toLanguageTag()?.lowercase(Locale.getDefault()) ?: "en-gb"
}
