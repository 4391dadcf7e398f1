/*
 * Maps the environment stored in preferences to a base URL: a bundled asset page for the local
 * mock, one host for each pre-production environment, and the production host for any other value.
 */
package app.config3

import app.config.BaseUrlProvider
import app.preferences.Preferences
import com.tormebex.preferences.Environment

/**
 * Loads the appropriate base URL based on the selected environment.
 */
class EnvironmentBaseUrl(private val preferences: Preferences) : BaseUrlProvider {
    override fun getBaseUrl(): String {
        return when (preferences.environment) {
            Environment.MOCK_LOCAL -> "file:///android_asset/messageBusMock/index_merged.html"
            Environment.PP1 -> "https://sports.bookmaker-pp1.es.example/betting"
            Environment.PP2 -> "https://sports.bookmaker-pp2.es.example/betting"
            Environment.PP3 -> "https://sports.bookmaker-pp3.es.example/betting"
            else -> "https://sports.bookmaker.es.example/betting"
        }
    }
}
