package app.locale.configuration.builder

import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale

/**
 * Builds configurations that differ from a given one only in their locale.
 */
object LocaleConfiguration {

    /**
     * Returns a copy of [configuration] with [locale] as its only locale; [configuration] itself is
     * left unchanged.
     */
    @JvmStatic
    fun createConfigurationForLocale(configuration: Configuration, locale: Locale): Configuration {
        val config = Configuration(configuration)
        // LocaleList and setLocales exist from API 24 (N); older releases take a single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A one-entry list replaces the user's whole locale preference list in this
            // configuration.
            config.setLocales(LocaleList(locale))
        } else {
            config.setLocale(locale)
        }
        // Returns the copy; the configuration passed in is never changed.
        return config
    }
}
