package app.account.factory;

import app.intent.Factory;
import app.login.LogoutAction;
import app.login.events.callbacks.LoginCallback;
import app.login.events.failure.CompositeLoginFailureHandler;
import app.login.events.failure.ErrorMappingLoginFailureHandler;
import app.login.events.failure.LoginFailureHandler;
import app.login.events.failure.SessionResetFailureHandler;

import retrofit2.Converter;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for building a single login failure handler from a LogoutAction and an error converter
 *
 * @param <T> the type of error
 */
public final class ResultCallbackFactory<T> implements Factory<LoginCallback, LoginFailureHandler<T>> {

    public final LogoutAction dataStore;
    public final Converter<T, String> converter;

    /**
     * Creates a new instance of this factory.
     *
     * @param dataStore the action passed to the session reset handler
     * @param converter converter passed to the error mapping handler
     */
    public ResultCallbackFactory(@NotNull LogoutAction dataStore, @NotNull Converter<T, String> converter) {
        this.dataStore = dataStore;
        this.converter = converter;
    }

    /**
     * Creates the object from the given input
     *
     * @param input the input for construction
     * @return an instance of the object
     */
    @NotNull
    @Override
    public CompositeLoginFailureHandler<T> create(@NotNull LoginCallback input) {
        // The mapped error reaches the login callback first, then the session is reset: the login
        // screen shows the error it holds once the logout reports back.
        return new CompositeLoginFailureHandler<T>(new ErrorMappingLoginFailureHandler<>(input, converter), new SessionResetFailureHandler<T>(dataStore));
    }


}
