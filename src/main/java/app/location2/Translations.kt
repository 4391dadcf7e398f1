/*
 * Builds the user-facing strings for the location check from Android string resources, either in
 * the context's current locale or in a locale the caller picks. The locale overload copies the
 * context's configuration, swaps in the requested locale and reads the same resources through a
 * derived context, so both entry points end in fromResources with identical field mapping. EMPTY
 * is an instance built purely from the constructor defaults and needs no Context.
 */
package app.location2

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import geo.resources.R
import java.util.Locale

data class Translations(
    val retry: String = "",
    val unableToDetermineLocation: String = "",
    val permissionDenied: String = "",
    val goToSettings: String = "",
    val goToWebsite: String = "",
    val moreInfoUrl: String = "",
    val whereAreYou: String = "",
    val descriptionCheck: String = "",
    val descriptionBannedCountry: String = "",
    val grantAccess: String = "",
    val pleaseWait: String = "",
    val enableLocation: String = "",
) {

    companion object {

        /**
         * Shared instance built only from the parameter defaults, usable where no Context is
         * available to read resources.
         */
        internal val EMPTY = Translations()

        @JvmStatic
        fun default(context: Context): Translations {
            // create default from resources
            return fromResources(context = context)
        }

        /**
         * Each field comes from Resources.getString, so the text follows whatever locale the
         * passed context's configuration carries; a missing resource id makes getString throw
         * Resources.NotFoundException.
         */
        fun fromResources(context: Context): Translations {
            val resources = context.resources
            return Translations(
                retry = resources.getString(R.string.whn_geo_retry),
                unableToDetermineLocation = resources.getString(R.string.whn_geo_unable_to_determine_location),
                permissionDenied = resources.getString(R.string.whn_geo_permission_denied),
                goToSettings = resources.getString(R.string.whn_geo_go_to_settings),
                goToWebsite = resources.getString(R.string.whn_geo_go_to_website),
                moreInfoUrl = resources.getString(R.string.whn_geo_more_info_url),
                whereAreYou = resources.getString(R.string.whn_geo_where_are_you),
                descriptionCheck = resources.getString(R.string.whn_geo_description_check),
                descriptionBannedCountry = resources.getString(R.string.whn_geo_description_banned_country),
                grantAccess = resources.getString(R.string.whn_geo_action_button_grant_access),
                pleaseWait = resources.getString(R.string.whn_geo_please_wait),
                enableLocation = resources.getString(R.string.whn_geo_enable_location),
            )
        }

        @JvmStatic
        fun default(context: Context, locale: Locale): Translations {
            // The copy keeps every other setting of the current configuration (density,
            // orientation and so on) and leaves the caller's context unchanged.
            val currentConfig = context.resources.configuration

            // Creating new configuration with specified locale
            val config = Configuration(currentConfig)
            // LocaleList and setLocales exist only from API 24 (N); older devices fall back to the
            // single-locale setLocale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // If SDK version is N or greater
                config.setLocales(LocaleList(locale))
            } else {
                config.setLocale(locale)
            }

            // Context whose resources use the new configuration
            val localeContext = context.createConfigurationContext(config)
            // createConfigurationContext returns a new context, so only these lookups use the
            // requested locale.
            return fromResources(context = localeContext)
        }

    }
}
