/*
 * Declares adding and removing callbacks that take an Action, plus a notifyObservers entry that
 * takes one Action.
 */
package app.pubsub.observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ObserverRegistry {
    void notifyObservers(@NotNull Action action);

    void registerObserver(@NotNull Function1<? super Action, Unit> function1);

    void unregisterObserver(@NotNull Function1<? super Action, Unit> function1);
}
