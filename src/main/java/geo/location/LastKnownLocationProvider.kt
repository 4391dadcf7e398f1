/*
 * Supplies location from the platform LocationManager, without Google Play Services. The last
 * known fix is the newest of the cached fixes from the GPS, network and passive providers. A fresh
 * fix comes from a single update delivered on the main looper.
 */
package geo.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import log.config.LoggerHolder

/**
 * Abstraction for fetching last known and current location without Google Play Services.
 *
 */
@SuppressLint("MissingPermission")
// This method should not be invoked if the permissions are not granted.
class LastKnownLocationProvider(context: Context) : LocationProvider {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Suppress("NewApi")
    override fun getLastKnownLocation(): LatLong? {
        // listOfNotNull drops providers with no cached fix; if all three are null the list is
        // empty and maxByOrNull yields null.
        val lastKnownLocations = listOfNotNull(
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER),
            locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER),
            locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
        )

        // Chooses by timestamp, not accuracy: a network fix with time 2000 beats a GPS fix with
        // time 1000.
        val location = lastKnownLocations.maxByOrNull { it.time }

        if (location != null) {
            LoggerHolder.logger.d(TAG, "Fetched last known location: ${location.latitude}, ${location.longitude}")
        } else {
            LoggerHolder.logger.d(TAG, "Unable to fetch last known location")
        }

        return location?.let {
            LatLong(
                it.latitude,
                it.longitude
            )
        }
    }

    @Suppress("NewApi") // This method should not be invoked if the permissions are not granted.
    override fun requestCurrentLocation(callback: LocationCallback2) {
        val locationListener = object : LocationListenerBase() {
            override fun onLocationChanged(location: Location) {
                LoggerHolder.logger.d(TAG, "Found location: ${location.latitude}, ${location.longitude}")
                callback.onNewLocation(LatLong(location.latitude, location.longitude))
            }
        }

        // Empty Criteria leaves the choice of provider to the system; the listener fires once and
        // always passes a non-null LatLong.
        locationManager.requestSingleUpdate(Criteria(), locationListener, Looper.getMainLooper())
    }

    companion object {
        private const val TAG = "LOCATION_PROVIDER"
    }
}
