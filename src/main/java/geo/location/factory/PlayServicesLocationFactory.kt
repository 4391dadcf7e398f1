/*
 * Creates a LocationProvider backed by the Play services fused location client, handing both that
 * client and the context to FusedLocationProvider.
 */
package geo.location.factory

import android.content.Context
import com.google.android.gms.location.LocationServices
import geo.location.FusedLocationProvider
import geo.location.LocationProvider

object PlayServicesLocationFactory {

    fun playServicesLocationProvider(context: Context): LocationProvider {
        val client = LocationServices.getFusedLocationProviderClient(context)
        return FusedLocationProvider(client, context)
    }
}
