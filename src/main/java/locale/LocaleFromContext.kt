/*
 * Supplies the primary locale of the given context's resource configuration.
 */
package locale

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import java.util.Locale

class LocaleFromContext(private val appContext: Context) : () -> Locale? {

    @SuppressLint("NewApi")
    override fun invoke(): Locale? {
        appContext.resources.configuration.let { configuration ->
            return when {
                // From N on, takes the first locale-list entry; earlier versions read the single
                // locale field.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> configuration.locales.get(0)
                else -> configuration.locale
            }
        }
    }
}
