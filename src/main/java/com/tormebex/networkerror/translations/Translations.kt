/*
 * Holds the four strings shown on the error screen, loaded from the library's string resources
 * either in the device's current configuration or for a chosen locale. Both default overloads end
 * in loadFromResources; the locale one first builds a context whose resources resolve against that
 * locale. EMPTY supplies blank strings.
 */
package com.tormebex.networkerror.translations

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList

import androidx.annotation.RequiresApi

import com.tormebex.networkerror.R

import java.util.Locale

data class Translations(
                        val title: String = "",
                        val buttonRetry: String = "",
                        val errorGeneric: String = "",
                        val errorGenericAgain: String = ""
) {
    override fun toString(): String {
        return "Translations(" +
                "title=$title, " +
                "buttonRetry=$buttonRetry, " +
                "errorGeneric=$errorGeneric, " +
                "errorGenericAgain=$errorGenericAgain)"
    }

    companion object {

        @JvmField
        internal val EMPTY = Translations()

        /**
         * Initialise the translations from the app resources.
         */
        @JvmStatic
        fun default(context: Context): Translations {
            return loadFromResources(context)
        }

        /**
         * Initialise the translation using a particular locale.
         */
        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @JvmStatic
        fun default(context: Context, locale: Locale): Translations {
            val resources = context.resources
            val configuration = resources.configuration
            // Works on a copy so the configuration of the app's shared resources is not changed.
            val configurationCopy = Configuration(configuration)
            // LocaleList and setLocales exist from API 24; older devices set a single locale with
            // setLocale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configurationCopy.setLocales(LocaleList(locale))
            } else {
                configurationCopy.setLocale(locale)
            }
            // Resources from this context look up strings in the chosen locale, falling back as
            // usual where it has no translation.
            val localeContext = context.createConfigurationContext(configurationCopy)
            return loadFromResources(localeContext)
        }

        private fun loadFromResources(context: Context): Translations {
            // Throws if any of the four string ids is missing from the resources.
            val resources = context.resources
            val title = resources.getString(R.string.network_error_title_error);
            val buttonRetry =  resources.getString(R.string.network_error_button_retry)
            val errorGeneric =  resources.getString(R.string.network_error_description)
            val errorGenericAgain =  resources.getString(R.string.network_error_again_description)
            return Translations(title, buttonRetry, errorGeneric, errorGenericAgain)
        }
    }
}
