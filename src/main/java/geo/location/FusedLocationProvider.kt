/*
 * Supplies device location through the Google Play Services fused provider in two ways. One is a
 * blocking read of the last cached fix. The other is an asynchronous request for one fresh fix,
 * delivered to a LocationCallback2. Task listeners registered without an executor run on the main
 * thread, so a blocking read made from the main thread would only end by timeout.
 */
package geo.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import log.config.LoggerHolder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Abstraction for fetching last known and current location using FusedLocationProvider.
 *
 */
@SuppressLint("MissingPermission")
// This method should not be invoked if the permissions are not granted.
class FusedLocationProvider(private val client: FusedLocationProviderClient, private val context: Context) :
    LocationProvider {

    /**
     * Returns null on a failed task, a task with no location, a five-second timeout or an
     * interrupt; otherwise the cached Location is converted to LatLong.
     */
    @Suppress("NewApi") // Nope - this method should not be invoked if permissions are not granted.
    override fun getLastKnownLocation(): LatLong? {
        return try {
            // The latch lets the calling thread block until the listener has written latLong.
            // countDown runs on success and on failure alike, so only a timeout leaves the wait
            // unfinished.
            val signal = CountDownLatch(1)
            var latLong: LatLong? = null

            client.lastLocation.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    latLong = task.result?.toLatLong()
                }
                signal.countDown()
            }

            // await returns false when five seconds pass first; a listener that fires later may
            // still set latLong, but that value is no longer returned.
            val acquired = signal.await(5L, TimeUnit.SECONDS)

            if (acquired) {
                latLong?.apply {
                    LoggerHolder.logger.d(TAG, "Fetched last known location: $latitude, $longitude")
                } ?: LoggerHolder.logger.d(TAG, "Unable to fetch last known location")
                latLong
            } else {
                LoggerHolder.logger.w(TAG, "Timeout occurred during fetching last known location")
                null
            }
        } catch (e: InterruptedException) {
            LoggerHolder.logger.w(TAG, "Fetching last known location was canceled")
            // await clears the interrupt flag when it throws, so it is set again here for callers
            // further up the stack.
            Thread.currentThread().interrupt()
            null
        }
    }

    override fun requestCurrentLocation(callback: LocationCallback2) {
        // Requests exactly one high-accuracy fix with no interval between updates, expiring after
        // 10 seconds (10,000 ms) if none arrives.
        val locationRequest = LocationRequest().apply {
            numUpdates = 1
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 0
            setExpirationDuration(TimeUnit.SECONDS.toMillis(10L))
        }

        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()

        val settingsClient = LocationServices.getSettingsClient(context)
        // Only the failure outcome of the settings check is handled, and the update request below
        // is made whatever that outcome is.
        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnFailureListener(
                LocationFailureListener(
                    callback
                )
            )

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult?) {
                // also logs and then hands the same nullable Location on, so a result without a
                // location still reaches the callback as a null LatLong.
                result?.lastLocation.also {
                    if (it != null) {
                        LoggerHolder.logger.d(
                            TAG,
                            "Found location: ${it.latitude}, ${it.longitude}"
                        )
                    } else {
                        LoggerHolder.logger.d(TAG, "Could not find any location")
                    }
                }.let {
                    callback.onNewLocation(
                        it.toLatLong()
                    )
                }
            }
        }

        // Results arrive on the main looper; the one-update limit and the ten-second expiration
        // are what end this request.
        client.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    /**
     * Null-safe conversion that keeps only latitude and longitude.
     */
    private fun Location?.toLatLong(): LatLong? {
        return this?.let {
            LatLong(
                it.latitude,
                it.longitude
            )
        }
    }

    companion object {
        private const val TAG = "LOCATION_PROVIDER"
    }
}
