/*
 * Resolves the user's locale from a supplier, falling back to the UK locale when the supplier
 * gives null or the filter rejects the result.
 */
package locale

import android.content.Context
import java.util.Locale

class UserLocaleProvider(private val localeContextWrapper: () -> Locale?): UserLocaleSource {

    constructor(appContext: Context): this(LocaleFromContext(appContext))

    override fun getUserLocale(filter: (Locale) -> Boolean): Locale {
        return resolveLocale(filter)
    }

    override fun getUserLocaleSymbol(filter: (Locale) -> Boolean): String {
        // Example: Locale.UK gives the tag "en-GB", returned as "en-gb".
        return resolveLocale(filter).toLanguageTag().lowercase()
    }

    private fun resolveLocale(filter: (Locale) -> Boolean): Locale {
        return (localeContextWrapper() ?: DEFAULT_LOCALE).let { locale ->
            return if (filter(locale)) {
                locale
            } else {
                // Returned even if the filter would reject it.
                DEFAULT_LOCALE
            }
        }
    }

    companion object {
        val DEFAULT_LOCALE: Locale = Locale.UK
    }
}
