/*
 * Carries the two values the geocoding adapter extracts: the country code and the reply status.
 */
package geocoding.model

data class GeocodingResponse(
    var countryCode: String? = null,
    var status: String? = null,
)
