/*
 * Reverse-geocodes coordinates to a country code through the Geocoder2 client, tracking success or
 * failure for each call.
 */
package geocoder

import com.tormebex.nsdk.geolocation.domain.geocoder.GeocoderException
import geo.analytics.AnalyticsTracker
import geo.geocode.Geocoder2
import log.config.LoggerHolder
import java.io.IOException

class ServiceGeocoder(
    private val client: Geocoder2,
    private val tracker: AnalyticsTracker
) : ReverseGeocoder {

    /**
     * Fixed at true, so isPresent reports this geocoder as usable on every call.
     */
    private val available = true

    override fun isPresent(): Boolean {
        return available
    }

    @Throws(GeocoderException::class)
    override fun getFromLocation(latitude: Double, longitude: Double): String? {
        return try {
            val response = client.geocode(latitude, longitude)
            // Only the exact status "OK" yields a country code. Any other status is tracked as a
            // failure carrying the status text and returns null instead of throwing.
            if (response.status == "OK") {
                response.countryCode.also {
                    LoggerHolder.logger.d(TAG, "Detected country '$it' for location: $latitude, $longitude")
                    tracker.trackGeocodingSuccess()
                }
            } else {
                tracker.trackGeocodingFail(Exception(response.status))
                null
            }
        } catch (e: IOException) {
            LoggerHolder.logger.w(TAG, "Unable to geocode location: $latitude, $longitude")
            tracker.trackGeocodingFail(e)
            throw GeocoderException(e)
        }
    }

    companion object {
        private const val TAG = "LOCATION_DECODER"
    }
}
