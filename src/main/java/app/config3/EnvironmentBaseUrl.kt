package app.config3

import app.config.BaseUrlProvider
import app.preferences.Preferences

/**
 * Loads the appropriate base URL based on the selected environment.
 */
class EnvironmentBaseUrl(private val preferences: Preferences) : BaseUrlProvider {
    override fun getBaseUrl(): String {
        // Any environment not listed, including the default one, falls back to the live betting
        // URL.
        return when (preferences.getEnvironment()) {
            // Development loads a bundled local page instead of a remote site.
            Preferences.Environment.DEVELOPMENT -> "file:///android_asset/messageBusMock/index_merged.html"
            Preferences.Environment.PROD1 -> "https://sports.bookmaker-pp1.es.example/betting"
            Preferences.Environment.PROD2 -> "https://sports.bookmaker-pp2.es.example/betting"
            Preferences.Environment.PROD3 -> "https://sports.bookmaker-pp3.es.example/betting"
            else -> "https://sports.bookmaker.es.example/betting"
        }
    }
}
