/*
 * Carries out the login calls on a Retrofit LoginService and a plain OkHttp client. getLoginForm
 * and login hit URLs taken from the endpoint configuration, passing serviceName and
 * cust_login=true. The form reply goes through RetrofitCallAdapter and the login reply through
 * ServiceTicketCallback, each with its own error converter from LoginErrorConverters. shareSession
 * requests an arbitrary destination URL and reports through ShareSessionCallback.
 */
package app.login.remote.api;

import cas.config.CasEndpointsConfiguration;
import cas.login.callback.ServiceTicketCallback;
import app.login.response.CasError;
import app.login.response.FormDefaults;
import app.login.response.LoginFormResponse;
import app.login.response.LoginResponse2;
import app.login.support.HeaderReaders;
import app.login.support.LoginErrorConverters;
import g.g.network.core.ResponseCallback;
import g.g.network.adapter.RetrofitCallAdapter;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

@Instrumented
public final class LoginApiImpl implements LoginApi {

    public final LoginService service;

    public final CasEndpointsConfiguration endpoints;

    /**
     * Sent as the service query parameter of both Retrofit calls.
     */
    public final String serviceName;

    /**
     * Used only by shareSession, which bypasses Retrofit.
     */
    public final OkHttpClient httpClient;

    @Override
    public void login(@NotNull FormDefaults formDefaults, @NotNull ResponseCallback<LoginResponse2, CasError> callback) {
        String url = endpoints.getLoginEndpoint();
        // Booleans become 1 or 0 form fields, e.g. keepMeLoggedIn true is sent as
        // keepMeLoggedIn=1; the ticket goes out as the lt field.
        Call<LoginResponse2> call = this.service.login(url,
                this.serviceName,
                true,
                formDefaults.getExecutionKey(),
                formDefaults.getPassword(),
                formDefaults.getUsername(),
                formDefaults.getKeepMeLoggedIn() ? 1 : 0,
                formDefaults.getRememberUsername() ? 1 : 0,
                formDefaults.getEventId(),
                formDefaults.getTicket());
        // Response headers are read with a CookieReader, and failed responses become HttpError
        // with a response-failed CasError.
        ServiceTicketCallback serviceCallback = new ServiceTicketCallback(
                callback,
                HeaderReaders.INSTANCE.headerReader(),
                LoginErrorConverters.INSTANCE.loginResponseErrorConverter());
        call.enqueue(serviceCallback);
    }

    @Override
    public void getLoginForm(@NotNull ResponseCallback<LoginFormResponse, CasError> callback) {
        String url = this.endpoints.getLoginFormEndpoint();
        Call<LoginFormResponse> formCall = this.service.requestLoginForm(url, this.serviceName, true);
        // The form reply goes through the generic adapter, without a header reader.
        formCall.enqueue(new RetrofitCallAdapter<>(callback, LoginErrorConverters.INSTANCE.loginFormErrorConverter()));
    }

    @Override
    public void shareSession(@NotNull String dest, @NotNull ResponseCallback<ResponseBody, CasError> callback) {
        OkHttpClient client = this.httpClient;
        // No method is set, so OkHttp builds a GET with no body.
        Request.Builder builder = new Request.Builder().url(dest);
        // building and call creation go through New Relic's OkHttp instrumentation
        Request request;
        if (!(builder instanceof Request.Builder)) {
            request = builder.build();
        } else {
            request = OkHttp3Instrumentation.build(builder);
        }
        (!(client instanceof OkHttpClient) ? client.newCall(request) : OkHttp3Instrumentation.newCall(client, request))
                .enqueue(new ShareSessionCallback(callback));
    }

    public LoginApiImpl(@NotNull LoginService service, @NotNull CasEndpointsConfiguration endpoints, @NotNull String serviceName, @NotNull OkHttpClient httpClient) {
        this.service = service;
        this.endpoints = endpoints;
        this.serviceName = serviceName;
        this.httpClient = httpClient;
    }
}
