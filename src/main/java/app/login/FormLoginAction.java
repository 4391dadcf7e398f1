/*
 * Starts a username-and-password login. The session is cleared first, then credentials are built
 * from a RequestConfig and posted to the internal tickets link, and the status relay switches to
 * LOGGING_IN once the call is enqueued. The caller's callback is wrapped by callbackFactory. That
 * wrapper, with the credentials and an attempt number, goes to requestFactory, which yields the
 * ResponseCallback that receives the response.
 */
package app.login;

import app.context.AppContextHolder;
import account.api.AccountApi;
import account.api.model.ApiError;
import account.api.model.PreferenceResponse;
import account.api.model.request.SessionRequest;
import account.api.service.AccountRepository;
import app.login.events.callbacks.LoginCallback;
import account.model.LoginStrategyData;
import account.model.RequestConfig;
import account.provider.ApiCallbacksKt;
import account.session.SessionHolder;
import account.session.SessionManager;
import app.account.state.PasswordStoragePolicy;
import g.g.network.core.ResponseCallback;
import g.g.network.core.Tracker;
import app.intent.Factory;
import app.observable.ObservableValue;

import com.tormebex.account.LoginStatus;
import com.tormebex.account.mvp.model.LoginCredentials;

public class FormLoginAction implements LoginAction<RequestConfig> {
    public final AccountApi api;
    public final ObservableValue<LoginStatus> loginStatusRelay;
    public final Factory<LoginCallback, LoginCallback> callbackFactory;
    public final SessionHolder sessionHolder;
    public final Factory<LoginStrategyData, ResponseCallback<PreferenceResponse, ApiError>> requestFactory;
    public final Tracker tracker;
    public final PasswordStoragePolicy passwordPolicy;

    public FormLoginAction(
            AccountApi api,
            ObservableValue<LoginStatus> loginStatusRelay,
            Factory<LoginCallback, LoginCallback> callbackFactory,
            SessionHolder sessionHolder,
            Factory<LoginStrategyData, ResponseCallback<PreferenceResponse, ApiError>> requestFactory,
            Tracker tracker,
            PasswordStoragePolicy passwordPolicy
    ) {
        this.api = api;
        this.loginStatusRelay = loginStatusRelay;
        this.callbackFactory = callbackFactory;
        this.sessionHolder = sessionHolder;
        this.requestFactory = requestFactory;
        this.tracker = tracker;
        this.passwordPolicy = passwordPolicy;
    }

    /**
     * The config's fields are used as they stand: sessionId becomes the username and userId
     * becomes the password.
     */
    @Override
    public void login(RequestConfig config, LoginCallback callback) {
        ((SessionManager) sessionHolder).clear();

        String userName = config.sessionId;
        int numberOfAttempts = config.attempts;
        String password = config.userId;

        LoginCredentials.LoginCredentialsBuilder builder = LoginCredentials.newBuilder();
        builder.username = userName;

        // The LoginCredentials handed on carry the password only when the policy allows it for
        // this attempt count, while the request below always sends it.
        if(passwordPolicy.shouldPasswordBeStoredFor(numberOfAttempts)) {
            builder.password = password;
        }

        // Attempt two is reported as one, and any other count passes through unchanged, e.g. 2
        // gives 1 and 3 gives 3.
        int reportedAttemptNumber = (numberOfAttempts == 2) ? 1 : numberOfAttempts;

        // The wrapped callback replaces the parameter, so everything below sees only the wrapper.
        callback = callbackFactory.create(callback);

        LoginStrategyData loginStrategyData = new LoginStrategyData(
                callback,
                builder.build(),
                reportedAttemptNumber);

        ResponseCallback<PreferenceResponse, ApiError> request = requestFactory.create(loginStrategyData);

        // A ClassCastException is thrown here when api is not an AccountRepository, after the
        // session has already been cleared.
        AccountRepository repository = (AccountRepository) api;
        SessionRequest.Credentials credentials = new SessionRequest.Credentials();
        credentials.username = userName;
        credentials.password = password;
        repository.preferencesApi.savePreferences(repository.getEndpoints().internalTicketsLink, new SessionRequest(credentials, null))
                .enqueue(ApiCallbacksKt.whapiRetrofitCallbackToNetworkCallback(request));

        // Set after the call is enqueued rather than when it completes.
        loginStatusRelay.setValue(LoginStatus.LOGGING_IN);

        // A tracker failure is logged and swallowed, so it cannot interrupt a login already in
        // flight.
        try {
            tracker.trackStart();
        } catch (Exception e) {
            AppContextHolder.getInstance().logHandledException(FormLoginAction.class.getSimpleName(), "Error tracking login start", e);
        }
    }
}
