/*
 * Configures geolocation checking by passing a fixed two-country blacklist and fixed settings to
 * GeoChecker.
 */
package app.geolocation

import app.preferences.Preferences
import com.tormebex.geolocation.domain.GeoChecker

object GeolocationSetup {
    fun setupGeolocation(preferences: Preferences) {
        GeoChecker.setupGeolocationWithBlacklist(listOf("IT", "US"), 240, 30L, "", "", false, false)
    }
}
