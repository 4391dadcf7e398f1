/*
 * Builds the handler run after a successful login. For each LoginStrategyData it combines a
 * FlushOnSuccessHandler over the shared CookieStore with a LoggedInSuccessHandler for that input's
 * listener and credentials.
 */
package app.account.factory;

import account.model.LoginStrategyData;

import app.intent.Factory;
import app.login.events.success.CompositeSuccessHandler;
import app.login.events.success.FlushOnSuccessHandler;
import app.login.events.success.LoggedInSuccessHandler;
import app.login.events.success.LoginSuccessHandler;

import g.g.network.cookie.CookieStore;

import org.jetbrains.annotations.NotNull;

public final class LoginCommandFactory implements Factory<LoginStrategyData, LoginSuccessHandler<? super Void>> {

    public final CookieStore sessionApi;

    public LoginCommandFactory(@NotNull CookieStore sessionApi) {
        this.sessionApi = sessionApi;
    }

    /**
     * Creates the object from the given input
     *
     * @param input the input for construction
     * @return an instance of the object
     */
    @NotNull
    @Override
    public CompositeSuccessHandler<Void> create(@NotNull LoginStrategyData input) {
        // Each call makes a new composite. Only the CookieStore is shared between logins; the
        // listener and credentials come from the given input.
        return new CompositeSuccessHandler<Void>(new FlushOnSuccessHandler(sessionApi),
                                        new LoggedInSuccessHandler(input.getLoginListener(), input.getLoginCredentials()));
    }
}
