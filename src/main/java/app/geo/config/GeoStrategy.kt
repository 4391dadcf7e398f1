/*
 * Pairs a country list with an access type, defaulting to BLACKLIST with no countries.
 */
package app.geo.config

import com.tormebex.nsdk.geolocation.config.GeoAccessType

data class GeoStrategy(
    var countries: List<String> = emptyList(),
    var geoAccessType: GeoAccessType = GeoAccessType.BLACKLIST
)
