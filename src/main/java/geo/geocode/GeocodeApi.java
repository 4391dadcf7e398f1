/*
 * Retrofit service that issues a GET request to a complete URL supplied at call time.
 */
package geo.geocode;

import geocoding.model.GeocodingResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import org.jetbrains.annotations.NotNull;

public interface GeocodeApi {

    @GET
    @NotNull
    Call<GeocodingResponse> geocode(final @Url @NotNull String url);
}
