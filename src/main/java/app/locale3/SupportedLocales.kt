/*
 * A locale predicate that accepts only the nine listed language-country pairs.
 */
package app.locale3

import java.util.Locale

internal object SupportedLocales : (Locale) -> Boolean {
    private val IRISH_ENGLISH = Locale("en", "IE")
    private val RUSSIAN = Locale("ru", "RU")
    private val SWEDISH = Locale("sv", "SE")
    private val SPANISH = Locale("es", "ES")

    private val locales = listOf(
        Locale.UK, Locale.GERMANY, Locale.JAPAN, Locale.CANADA, IRISH_ENGLISH,
        RUSSIAN, SWEDISH, SPANISH, Locale.ITALY
    )

    /**
     * Locale equality also compares script and variant, so en_GB passes, while en_US and a bare en
     * fail.
     */
    override fun invoke(locale: Locale): Boolean {
        return locales.contains(locale)
    }
}
