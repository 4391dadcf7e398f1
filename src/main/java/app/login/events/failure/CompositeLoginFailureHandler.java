/*
 * Forwards one failed network result to each handler in the constructor's array, in array order;
 * an exception from one handler skips the rest.
 */
package app.login.events.failure;

import g.g.network.request.NetworkResult;
import org.jetbrains.annotations.NotNull;

public final class CompositeLoginFailureHandler<T> implements LoginFailureHandler<T> {

    public final LoginFailureHandler<T>[] handlers;

    public CompositeLoginFailureHandler(@NotNull LoginFailureHandler<T> ... handlers) {
        this.handlers = handlers;
    }

    @Override
    public void onLoginFailure(@NotNull NetworkResult<? extends T> result) {
        for (LoginFailureHandler<T> handler : handlers) {
            handler.onLoginFailure(result);
        }
    }
}
