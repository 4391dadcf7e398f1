/*
 * Exchanges a ticket for preferences through the account repository when login is called. The
 * ticket from the credentials replaces the {ticket} placeholder in the ticket-exchange link, and
 * the fetch is sent with loginPath as its second argument. Its result goes to a ResponseCallback
 * that callFactory builds from the caller's callback and credentials.
 */
package app.login;

import account.api.AccountApi;
import account.api.model.ApiError;
import account.api.model.PreferenceResponse;
import account.api.service.AccountRepository;
import app.login.events.callbacks.LoginCallback;
import account.model.LoginStrategyData;
import account.provider.ApiCallbacksKt;
import g.g.network.core.ResponseCallback;
import app.intent.Factory;

import com.tormebex.account.mvp.model.LoginCredentials;

public class ApiLoginAction implements LoginAction<LoginCredentials> {

    public final AccountApi api;
    public final String loginPath;
    public final Factory<LoginStrategyData, ResponseCallback<PreferenceResponse, ApiError>> callFactory;
    public LoginCallback loginCallback;

    public ApiLoginAction(AccountApi api, String loginPath, Factory<LoginStrategyData, ResponseCallback<PreferenceResponse, ApiError>> callFactory) {
        this.api = api;
        this.loginPath = loginPath;
        this.callFactory = callFactory;
    }

    /**
     * api must be an AccountRepository, otherwise the cast throws ClassCastException.
     */
    @Override
    public void login(LoginCredentials credentials, LoginCallback callback) {

        // Kept in a field so the latest callback stays reachable after login returns; each call
        // replaces it.
        loginCallback = callback;

        // No attempt number is given here, unlike the form login.
        LoginStrategyData data = new LoginStrategyData(callback, credentials, null);
        String ticket = credentials.ticket;
        ResponseCallback<PreferenceResponse, ApiError> responseCallback = callFactory.create(data);
        AccountRepository repository = (AccountRepository) api;
        // The Retrofit call is enqueued, so login returns before any result arrives.
        repository.preferencesApi.fetchPreferences(
                repository.settings.replacePairs(repository.getEndpoints().ticketExchangeLink, new androidx.core.util.Pair<>("{ticket}", ticket)),
                loginPath)
                .enqueue(ApiCallbacksKt.whapiRetrofitCallbackToNetworkCallback(responseCallback));
    }
}
