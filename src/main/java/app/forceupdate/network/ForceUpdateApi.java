/*
 * Retrofit endpoint that fetches the force-update remote config as JSON. The app id, version and
 * locale fill the path, so myapp, 2.1 and en give myapp/android/2.1/en/forceUpdate.json.
 */
package app.forceupdate.network;

import com.tormebex.nsdk.ota.forceupdate.config.RemoteConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import org.jetbrains.annotations.NotNull;

public interface ForceUpdateApi {
    @GET("{app}/android/{version}/{locale}/forceUpdate.json")
    @NotNull
    Call<RemoteConfig> getForceUpdateConfig(@Path(value = "app") @NotNull String appId,
                                            @Path(value = "version") @NotNull String version,
                                            @Path(value = "locale") @NotNull String locale);
}
