/*
 * Describes the HTTP calls for the configuration index and for one component's raw JSON.
 */
package app.configupdate.network;

import com.tormebex.nsdk.ota.configupdate.network.dto.ConfigurationDto;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

import org.jetbrains.annotations.NotNull;

/** Network API accessor for retrofit. */
public interface ConfigurationApi {

    /**
     * Values fill the path, e.g. "shop", "2.1.0", "en" request shop/android/2.1.0/en/config.json.
     */
    @NotNull
    @GET("{app}/android/{version}/{locale}/config.json")
    Call<ConfigurationDto> getConfig(
            @NotNull @Path("app") String appName,
            @NotNull @Path("version") String appVersion,
            @NotNull @Path("locale") String localeTag
    );

    /**
     * The whole URL is passed in, and the body stays untyped JSON.
     */
    @NotNull
    @GET
    Call<JsonElement> getComponentConfig(@NotNull @Url String url);
}
