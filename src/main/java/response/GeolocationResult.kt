package response

import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState

/**
 * Outcome of a Geolocation check. Contains the resulting state and the response.
 */
data class GeolocationResult(
    val state: GeolocationResultState,
    val response: GeolocationResponse
)
