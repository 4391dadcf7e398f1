/*
 * Extends the observer with registering and removing observables. Each observable pairs a string
 * key with an array of callbacks that take a string and a string map.
 */
package app.observer;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface ChangeObserver extends Observer {

    void observe(@NotNull Pair<String, Function2<String, Map<String, String>, Unit>[]> observable);

    @Override
    void onNext(@NotNull String key, @NotNull String value);

    void removeObserver(@NotNull Pair<String, Function2<String, Map<String, String>, Unit>[]> observable);

}
