/*
 * Contract for code that handles a network error state.
 */
package app.common.networkerror.errors.handler;

import com.tormebex.networkerror.state.NetworkState;

import org.jetbrains.annotations.NotNull;

public interface NetworkErrorHandler {
    void onError(@NotNull NetworkState.NetworkErrorState state);
}
