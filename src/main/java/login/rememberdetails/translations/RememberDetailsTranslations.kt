/*
 * Holds the three strings of the remember-details dialog: its message, confirm label and decline
 * label. They come from string resources, either in the context's current locale or in a
 * caller-chosen one, while EMPTY supplies blank strings.
 */
package login.rememberdetails.translations

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import app.core.strings.R
import java.util.Locale

internal data class RememberDetailsTranslations(val rememberDetails: String = "", val confirm: String = "", val decline: String = "") {
    companion object {

        val EMPTY = RememberDetailsTranslations()

        @JvmStatic
        fun default(context: Context): RememberDetailsTranslations {
            return context.fromResources()
        }

        @JvmStatic
        fun default(context: Context, locale: Locale): RememberDetailsTranslations {
            // The configuration is copied before its locale is changed, so the context's own
            // configuration object stays unmodified. API 24 and later set a LocaleList; older
            // versions set the single locale.
            var configuration = context.resources.configuration
            configuration = Configuration(configuration)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocales(LocaleList(locale))
            } else {
                configuration.setLocale(locale)
            }
            // A configuration context resolves the same resource ids against the requested locale
            // instead of the context's own one.
            return context.createConfigurationContext(configuration).fromResources()
        }

        private fun Context.fromResources(): RememberDetailsTranslations {
            val resources = resources
            return RememberDetailsTranslations(
                    resources.getString(R.string.dialog_form_remember_details),
                    resources.getString(R.string.dialog_form_confirm),
                    resources.getString(R.string.dialog_form_decline))
        }
    }
}
