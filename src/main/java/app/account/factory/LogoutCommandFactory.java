package app.account.factory;

import account.logout.LogoutListener;

import app.account.callback.LogoutCallback;
import app.intent.Factory;

import g.g.network.core.CompositeCallback;
import g.g.network.core.ResponseCallback;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs a shared logout callback with one that notifies the given listener.
 */
public final class LogoutCommandFactory implements Factory<LogoutListener, ResponseCallback<Void, String>> {

    public final ResponseCallback<Void, String> logoutCallback;

    /**
     * Default constructor.
     *
     * @param logoutCallback the callback object.
     */
    public LogoutCommandFactory(@NotNull ResponseCallback<Void, String> logoutCallback) {
        this.logoutCallback = logoutCallback;
    }

    /**
     * Creates the object from the given input
     *
     * @param input the input for construction
     * @return an instance of the object
     */
    @NotNull
    @Override
    public CompositeCallback<Void, String> create(@NotNull LogoutListener input) {
        // The shared callback is listed first, and a fresh listener wrapper is created per call.
        return new CompositeCallback<>(logoutCallback, new LogoutCallback(input));
    }
}
