/*
 * Holds the localized strings for the attribution screen and loads them from string resources,
 * either for the context's current locale or for a requested one. The locale path copies the
 * context's configuration, swaps in the locale and reads through a configuration context, so both
 * paths end in fromResources with the same resource ids.
 */
package app.attribution.translation

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import app.attribution.R
import java.util.Locale

data class AttributionTranslations(
        val headerTitle: String = "",
        val headerListTitle: String = "",
        val components: String = "",
        val descriptionsOpenSourceLogo: String = "",
        val descriptionShowLicenseText: String = ""
) {
        companion object {
                /**
                 * Every string is blank, taken from the constructor defaults, for callers that
                 * need a value without resources.
                 */
                val EMPTY = AttributionTranslations()

                @JvmStatic
                fun getDefault(context: Context): AttributionTranslations =
                        fromResources(context)

                /**
                 * The passed context is left unchanged because only a copy of its configuration is
                 * modified.
                 */
                @JvmStatic
                fun getDefault(context: Context, locale: Locale): AttributionTranslations {
                        @Suppress("DEPRECATION")
                        val configuration = Configuration(context.resources.configuration)
                                .apply {
                                        when {
                                                // From API 24 the configuration holds a locale list,
                                                // while older versions accept only a single locale.
                                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                                                        setLocales(LocaleList(locale))
                                                }
                                                else -> setLocale(locale)
                                        }
                                }
                        // The new context resolves resources against the changed configuration, so
                        // a German locale picks strings from values-de when that folder has them
                        // and falls back to the default strings otherwise.
                        return fromResources(context.createConfigurationContext(configuration))
                }

                /**
                 * Internal, so callers outside the module go through getDefault.
                 */
                internal fun fromResources(context: Context): AttributionTranslations =
                        with(context.resources) {
                                AttributionTranslations(
                                        headerTitle = getString(R.string.attribution_header_title),
                                        headerListTitle = getString(R.string.attribution_list_header_title),
                                        components = getString(R.string.attribution_components),
                                        descriptionsOpenSourceLogo = getString(R.string.attribution_description_open_source_logo),
                                        descriptionShowLicenseText = getString(R.string.attribution_description_show_license_text)
                                )
                        }
        }
}
