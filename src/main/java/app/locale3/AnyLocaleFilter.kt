/*
 * A locale predicate that accepts every locale, including the root locale.
 */
package app.locale3

import java.util.Locale

internal object AnyLocaleFilter : (Locale) -> Boolean {
    override fun invoke(locale: Locale): Boolean {
        return true
    }
}
