/*
 * Receives the failed network result of a login request, with an error payload typed T.
 */
package app.login.events.failure;

import g.g.network.request.NetworkResult;
import org.jetbrains.annotations.NotNull;

public interface LoginFailureHandler<T> {
    void onLoginFailure(@NotNull NetworkResult<? extends T> result);
}
