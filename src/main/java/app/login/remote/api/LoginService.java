/*
 * Retrofit declarations for the login form: a GET that fetches it and a form-encoded POST that
 * submits it. Each takes its full URL at call time through @Url, adds service and cust_login query
 * parameters, and sends a fixed Accept-Language header.
 */
package app.login.remote.api;

import app.login.response.LoginFormResponse;
import app.login.response.LoginResponse2;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LoginService {

    /**
     * Parameters after custLogin go into the urlencoded body; the ticket argument is sent under
     * the field name lt and eventId under _eventId.
     */
    @Headers({"Accept-Language: ql"})
    @FormUrlEncoded
    @POST
    @NotNull
    Call<LoginResponse2> login(
            @Url @NotNull String end,
            @Query(value = "service") @NotNull String serviceName,
            @Query(value = "cust_login") boolean custLogin,

            @Field(value = "execution") @NotNull String executionKey,
            @Field(value = "password") @NotNull String password,
            @Field(value = "username") @NotNull String username,
            @Field(value = "keepMeLoggedIn") int keepMeLoggedIn,
            @Field(value = "rememberUsername") int rememberUsername,
            @Field(value = "_eventId") @NotNull String eventId,
            @Field(value = "lt") @NotNull String ticket);

    @Headers({"Accept-Language: ql"})
    @GET
    @NotNull
    Call<LoginFormResponse> requestLoginForm(
            @Url @NotNull String end,
            @Query(value = "service") @NotNull String serviceName,
            @Query(value = "cust_login") boolean custLogin);
}
