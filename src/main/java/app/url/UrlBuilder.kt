package app.url

import app.locale3.SupportedLocales
import app.settings.AppSettings
import com.tormebex.preferences.Environment
import locale.LocaleExtractorHolder
import locale.UserLocaleSource

class UrlBuilder(
    private val baseUrl: String,
    private val environment: Environment = AppSettings.preferences.environment,
    private val localeExtractor: UserLocaleSource = LocaleExtractorHolder.localeExtractor
) {
    fun withLocale(url : String) : String {
        return "${url.trim('/')}/${localeExtractor.getUserLocaleSymbol(SupportedLocales)}/"
    }

    // The first environment keeps the base URL as is; every other one gets the user's locale appended.
    fun getInitialUrl(): String {
        var url = baseUrl

        // Depends on enum declaration order; reordering Environment changes which one skips the
        // locale.
        url = when (environment.ordinal) {
            0 -> url
            1, 2, 3 -> withLocale(url)
            else -> withLocale(url)
        }

        return url
    }
}
