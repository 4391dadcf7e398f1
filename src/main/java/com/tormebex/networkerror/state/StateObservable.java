/*
 * Contract for registering listeners that get network state updates, and for removing them again.
 */
package com.tormebex.networkerror.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface StateObservable {
    void observe(@NotNull Function1<? super NetworkState, Unit> onError);

    void removeObserver(@NotNull Function1<? super NetworkState, Unit> onError);
}
