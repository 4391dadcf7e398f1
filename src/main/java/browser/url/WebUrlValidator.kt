/*
 * Predicate that accepts a string only if all of it matches Patterns.WEB_URL.
 */
package browser.url

import android.util.Patterns

object WebUrlValidator : (String) -> Boolean {

    override fun invoke(url: String): Boolean = Patterns.WEB_URL.matcher(url).matches()
}
