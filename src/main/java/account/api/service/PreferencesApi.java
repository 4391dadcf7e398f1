/*
 * Retrofit service for reading, deleting and saving preferences. Every call takes its full URL
 * through @Url, so callers supply it on each request.
 */
package account.api.service;

import account.api.model.PreferenceResponse;
import account.api.model.request.SessionRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PreferencesApi
{
    /**
     * The type argument is sent as the "target" query parameter.
     */
    @GET
    Call<PreferenceResponse> fetchPreferences(@Url String url,
                                              @Query("target")
                                              String type);

    /**
     * A Void body means only the HTTP status is of interest.
     */
    @DELETE
    Call<Void> deletePreferences(@Url String url);

    /**
     * The SessionRequest is serialized as the request body.
     */
    @POST
    Call<PreferenceResponse> savePreferences(@Url String url,
                                             @Body
                                             SessionRequest data);
}
