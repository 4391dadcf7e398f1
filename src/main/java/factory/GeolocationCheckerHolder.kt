/*
 * Builds one shared GeoCheck the first time it is asked for and returns that same object on every
 * later call. The first call gathers the collaborators: the repository, a location provider,
 * config, clock, geocoder, permission checker, availability checker, a single-thread executor and
 * a component built from the config's geo strategy. It hands them to GeoRequestFactory and passes
 * a preference flag to create.
 */
package factory

import android.content.Context
import android.preference.PreferenceManager
import app.geo.config.ConfigHolder
import app.timing2.ElapsedRealtimeClock
import com.tormebex.nsdk.geolocation.domain.location.availabilitychecker.provider.LocationAvailabilityCheckerProvider
import com.tormebex.nsdk.geolocation.domain.location.checker.injector.isPlayServicesAvailable
import geo.location.factory.LocationProviderHolder
import geo.permission.PermissionModule
import geo.request.factory.GeoRequestFactory
import geo.store.factory.GeoRepositoryFactory
import geocoder.factory.GeocoderFactory
import geocoder.provider.GeocoderProvider
import geolocation.checker.GeoCheck
import app.sdk.geo.core.domain.location.availability.factory.LocationProviderCreator
import java.util.concurrent.Executors

/**
 * Holder has always created one instance of [GeoCheck]
 */
object GeolocationCheckerHolder {

    /**
     * Assigned once inside geolocationChecker; the isInitialized guard keeps it from being read
     * before that.
     */
    private lateinit var instance: GeoCheck

    @JvmStatic
    @Suppress("DEPRECATION")
    fun geolocationChecker(context: Context): GeoCheck {

        // Only the first call's context is used for building; later calls ignore the argument and
        // return the stored instance.
        if (!::instance.isInitialized) {
            // Reads "pk_geo_check" from the default shared preferences and falls back to true when
            // the key was never written. The value is captured once, at first construction.
            val isPkGeoCheckEnabled =
                PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "pk_geo_check",
                    true
                )
            val storageManager = GeoRepositoryFactory.INSTANCE.geoRepository(context)
            // A provider already set on LocationProviderHolder takes precedence; only when that is
            // null does LocationProviderCreator build one, using isPlayServicesAvailable.
            val locationProvider =
                LocationProviderHolder.INSTANCE.locationProvider ?: LocationProviderCreator()
                    .create(context, isPlayServicesAvailable)
            val inAppSettings = ConfigHolder.config
            val clock = ElapsedRealtimeClock()
            val geocoder = GeocoderProvider.instance.compositeCountryReverseGeocoder(context)
            val permissionsChecker = PermissionModule.permissionChecker(context)
            val availabilityCheck =
                LocationAvailabilityCheckerProvider.provide(context)
            // A single worker thread, so tasks handed to the checker through it run one at a time
            // in submission order.
            val geoExecutor = Executors.newSingleThreadExecutor()
            val locationWhiteListingManager =
                ConfigHolder.config.geoStrategy.let { strategy ->
                    GeocoderFactory().create(strategy)
                }

            // The collaborators go to the factory constructor, while the preference flag is passed
            // to create.
            instance =
                GeoRequestFactory(
                    storageManager,
                    locationProvider,
                    inAppSettings,
                    clock,
                    geocoder,
                    permissionsChecker,
                    availabilityCheck,
                    geoExecutor,
                    locationWhiteListingManager
                ).create(isPkGeoCheckEnabled)
        }

        return instance
    }

}
