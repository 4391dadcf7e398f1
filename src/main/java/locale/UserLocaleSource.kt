/*
 * Resolves the user's locale or its tag, with AnyLocaleFilter as default predicate.
 */
package locale

import app.locale3.AnyLocaleFilter
import java.util.Locale

interface UserLocaleSource {

    fun getUserLocale(filter: (Locale) -> Boolean = AnyLocaleFilter): Locale
    fun getUserLocaleSymbol(filter: (Locale) -> Boolean = AnyLocaleFilter): String
}
