/*
 * Reverse-geocodes coordinates to a country code with the platform Geocoder, logging each outcome
 * and reporting it to the analytics tracker.
 */
package geocoder

import android.location.Geocoder
import com.tormebex.nsdk.geolocation.domain.geocoder.GeocoderException
import geo.analytics.AnalyticsTracker
import log.config.LoggerHolder

class AndroidGeocoder(
    private val geocoder: Geocoder,
    private val tracker: AnalyticsTracker
) : ReverseGeocoder {

    companion object {
        private const val TAG = "LOCATION_DECODER"
    }

    override fun isPresent(): Boolean {
        // A static platform check that reports whether a geocoding backend exists on the device,
        // independent of the wrapped instance.
        return Geocoder.isPresent()
    }

    @Throws(GeocoderException::class)
    override fun getFromLocation(latitude: Double, longitude: Double): String? {
        return try {
            // Asks for at most one address; a null or empty list gives a null country code, which
            // is still tracked as a success.
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            val address = addresses?.firstOrNull()
            address?.countryCode.also {
                LoggerHolder.logger.d(TAG, "Detected country '$it' for location: $latitude, $longitude")
                tracker.trackGeocodingSuccess()
            }
        } catch (e: Exception) {
            LoggerHolder.logger.w(TAG, "Unable to geocode location: $latitude, $longitude")
            tracker.trackGeocodingFail(e)
            throw GeocoderException(e)
        }
    }
}
