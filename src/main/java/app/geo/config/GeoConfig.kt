/*
 * Groups mutable geolocation settings, nesting a country strategy and an optional online geocoding
 * fallback.
 */
package app.geo.config

/**
 * Defaults leave the interval and timeout at zero, the URLs empty and no fallback set, and do not
 * bound cached location age (Int.MAX_VALUE).
 */
data class GeoConfig(
    var checkIntervalInMins: Int = 0,
    var locationTimeoutInSeconds: Long = 0L,
    var moreInfoUrl: String = "",
    var goToWebsiteUrl: String = "",
    var geoStrategy: GeoStrategy = GeoStrategy(),
    var onlineGeocodingFallback: OnlineGeocodingFallback? = null,
    var allowUnknownLocation: Boolean = false,
    var useCachedCountryCode: Boolean = false,
    var showMoreInfo: Boolean = true,
    var showGoToWebsite: Boolean = true,
    var maxCachedLocationAgeInSeconds: Int = Int.MAX_VALUE
)
