/*
 * Contract for pushing a new network state to its observers.
 */
package com.tormebex.networkerror.state;

import org.jetbrains.annotations.NotNull;

public interface StatePublisher {
    void publish(@NotNull NetworkState state);
}
