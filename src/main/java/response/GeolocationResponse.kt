package response

/**
 * The response returned by a geolocation check.
 *
 */
data class GeolocationResponse(
    val countryCode: String? = null,
    val error: Exception? = null
)
