/*
 * Builds the success handler for a ticket-based login. Each create call combines a
 * TrackStartNotifier over the shared tracker with a LoginSuccessListener. That listener receives
 * the URL builder, the session request performer, the logout callback factory and the
 * LoginStrategyData from that call.
 */
package app.account.factory;

import account.api.model.PreferenceResponse;
import account.model.LoginStrategyData;

import app.intent.Factory;
import app.login.events.success.CompositeSuccessHandler;
import app.login.events.success.LoginSuccessHandler;
import app.login.events.success.LoginSuccessListener;
import app.login.events.success.TrackStartNotifier;

import g.g.network.core.RequestPerformer;
import g.g.network.core.ResponseCallback;
import g.g.network.core.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TicketLoginCommandFactory implements Factory<LoginStrategyData, LoginSuccessHandler<? super PreferenceResponse>> {

    public final Factory<LoginStrategyData, ResponseCallback<Void, String>> logoutCallbackFactory;
    public final Tracker ticketValidator;
    public final UrlBuilder urlBuilder;

    public final RequestPerformer sessionService;

    public TicketLoginCommandFactory(@NotNull UrlBuilder urlBuilder,
                                     @NotNull RequestPerformer sessionService,
                                     @NotNull Factory<? super LoginStrategyData, ? extends ResponseCallback<Void, String>> logoutCallbackFactory, @NotNull Tracker ticketValidator) {
        this.urlBuilder = urlBuilder;

        this.sessionService = sessionService;
        // A factory that accepts any supertype of LoginStrategyData and returns a subtype of the
        // callback also fits this field. The cast only narrows its declared type.
        this.logoutCallbackFactory = (Factory<LoginStrategyData, ResponseCallback<Void, String>>) logoutCallbackFactory;
        this.ticketValidator = ticketValidator;
    }

    /**
     * Creates the object from the given input
     *
     * @param input the input for construction
     * @return an instance of the object
     */
    @NotNull
    @Override
    public CompositeSuccessHandler<PreferenceResponse> create(@NotNull LoginStrategyData input) {
        return new CompositeSuccessHandler<>(new TrackStartNotifier(ticketValidator), new LoginSuccessListener(urlBuilder, sessionService, logoutCallbackFactory, input));
    }
}
