/*
 * Passes one success response to each handler in array order.
 */
package app.login.events.success;

import org.jetbrains.annotations.NotNull;

public final class CompositeSuccessHandler<T> implements LoginSuccessHandler<T> {

    public final LoginSuccessHandler<T>[] handlers;

    public CompositeSuccessHandler(@NotNull LoginSuccessHandler<? super T> ... handlers) {
        // The unchecked cast lets handlers for any supertype of T share one array; each still only
        // receives a T, which it accepts.
        this.handlers = (LoginSuccessHandler<T>[]) handlers;
    }

    @Override
    public void onSuccess(T response) {
        for (LoginSuccessHandler<T> handler : handlers) {
            handler.onSuccess(response);
        }
    }
}
