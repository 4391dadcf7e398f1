/*
 * Reports whether device location is switched on by asking the system LocationManager.
 */
package availability

import android.content.Context
import android.location.LocationManager
import android.os.Build

class LocationManagerAvailability(private val context: Context) : AvailabilityCheck {

    override fun isAvailable(): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // From API 28 the overall location switch is read; older versions check only the GPS
        // provider, so location that uses only the network counts as off.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lm.isLocationEnabled
        } else {
            lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }

}
