package geo.geocode;

import geocoding.model.GeocodingResponse;

import k.a0.f_2;
import k.a0.w;
import k.d_2;

import org.jetbrains.annotations.NotNull;

public interface GeocodeApi {

    /**
     * The full request address is passed at call time, not fixed by the annotation.
     */
    @f_2
    @NotNull
    d_2<GeocodingResponse> geocode(final @w @NotNull String url);
}
