/*
 * Logs out in several steps. It publishes LOGGING_OUT, runs the injected LogoutAction, then sends
 * an async request to the URL held in ticket, with a callback that callbackFactory builds around
 * logoutBody. When the credential store still holds a ticket, it also asks the server to delete
 * that session through the logout link and clears the stored ticket. Each remote part starts its
 * own tracker.
 */
package app.login;

import account.api.AccountApi;
import account.api.model.ApiError;
import account.api.service.AccountRepository;
import account.logout.LogoutListener;
import account.provider.ApiCallbacksKt;
import account.session.CredentialStore;
import g.g.network.core.RequestPerformer;
import g.g.network.core.ResponseCallback;
import g.g.network.core.Tracker;
import g.g.network.request.Request;
import app.intent.Factory;
import app.observable.ObservableValue;

import com.tormebex.account.LoginStatus;

public class FormLogoutAction implements LogoutAction {
    public final AccountApi api;
    public final CredentialStore sessionStore;
    public final ObservableValue<LoginStatus> statusRelay;
    public final RequestPerformer requestRunner;
    public final LogoutAction logoutHandler;
    public final LogoutListener logoutBody;
    public final Factory<LogoutListener, ResponseCallback<Void, String>> callbackFactory;
    public final ResponseCallback<Void, ApiError> logoutCallback;
    public final Tracker tracker;
    public final Tracker sessionTracker;
    public final String ticket;

    public FormLogoutAction(AccountApi api,
                            CredentialStore sessionStore,
                            ObservableValue<LoginStatus> statusRelay,
                            RequestPerformer requestRunner,
                            LogoutAction logoutHandler,
                            LogoutListener logoutBody, Factory<LogoutListener, ResponseCallback<Void, String>> callbackFactory, ResponseCallback<Void, ApiError> logoutCallback,
                            Tracker tracker,
                            Tracker sessionTracker1,
                            String ticket) {
        this.api = api;
        this.sessionStore = sessionStore;
        this.statusRelay = statusRelay;
        this.logoutHandler = logoutHandler;
        this.requestRunner = requestRunner;
        this.logoutBody = logoutBody;
        this.callbackFactory = callbackFactory;
        this.logoutCallback = logoutCallback;
        this.tracker = tracker;
        this.sessionTracker = sessionTracker1;
        this.ticket = ticket;
    }


    @Override
    public void logout() {
        // Status is published first, before any other logout work.
        statusRelay.setValue(LoginStatus.LOGGING_OUT);

        // The injected action runs before either request is built.
        logoutHandler.logout();
        tracker.trackStart();

        Request.RequestBuilder requestBuilder = new Request.RequestBuilder();
        // The ticket field serves as the full URL of this request.
        requestBuilder.url = ticket;
        requestRunner.performRequest(new Request(requestBuilder, null)).async(callbackFactory.create(logoutBody));

        // The server-side delete and its tracker are skipped when the store has no ticket.
        if (app.context.AppContextHolder.isNotEmpty(sessionStore.getTicket())) {
            sessionTracker.trackStart();
            String sessionTicket = sessionStore.getTicket();
            AccountRepository repository = (AccountRepository) api;
            // The stored ticket replaces the {ticket} placeholder in the logout link.
            repository.preferencesApi.deletePreferences(repository.settings.replacePairs(repository.getEndpoints().logoutLink, new androidx.core.util.Pair<>("{ticket}", sessionTicket)))
                    .enqueue(ApiCallbacksKt.whapiRetrofitCallbackToNetworkCallback(logoutCallback));
            // Cleared right after enqueueing, so the ticket is gone whether or not the delete
            // later succeeds.
            sessionStore.clearTicket();
        }
    }
}
