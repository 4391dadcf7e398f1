/*
 * Holds an online geocoding request's base URL, endpoint and placeholder strings for longitude and
 * latitude.
 */
package app.geo.config

data class OnlineGeocodingFallback(
    var baseUrl: String = "",
    var endpoint: String = "",
    var longitudePlaceHolder: String = "",
    var latitudePlaceHolder: String = ""
)
