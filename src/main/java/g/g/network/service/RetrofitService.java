/*
 * Retrofit endpoint for a GET to a full URL, with per-call headers plus a fixed HTML accept
 * header. The response type is Void, so no body is returned.
 */
package g.g.network.service;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import org.jetbrains.annotations.NotNull;

public interface RetrofitService {
    @GET
    @Headers("accept: text/html,application/xhtml+xml")
    @NotNull
    Call<Void> get(@Url @NotNull String url, @HeaderMap @NotNull Map<String, String> headers);
}
