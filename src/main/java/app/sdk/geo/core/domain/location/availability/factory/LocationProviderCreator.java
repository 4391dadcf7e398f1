package app.sdk.geo.core.domain.location.availability.factory;

import android.content.Context;

import geo.location.LocationProvider;
import geo.location.factory.LocationProviderFactory;
import geo.location.factory.PlayServicesLocationFactory;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Picks the location provider implementation at runtime.
 */
public final class LocationProviderCreator {

    /**
     * Chooses playServices or android location provider based on the supplied availability check.
     *
     * @param context to be used when looking up API's.
     * @param arePlayServicesAvailable availability check for Google Play Services.
     *
     * @return A new instance of the {@link LocationProvider}.
     */
    @NotNull
    public final LocationProvider create(@NotNull final Context context,
                                         @NotNull final Function1<? super Context, Boolean> arePlayServicesAvailable) {
        // The availability check runs on every call, so the choice reflects the device state at
        // creation time.
        return arePlayServicesAvailable.invoke(context) ?
                PlayServicesLocationFactory.INSTANCE.playServicesLocationProvider(context)
                : LocationProviderFactory.INSTANCE.androidLocationProvider(context);
    }
}
