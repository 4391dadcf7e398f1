package app.event;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * The action is *only* called if the [Event]'s contents has not been handled.
 */
public final class EventObserver<T> implements Observer<Event<T>> {

    @NotNull public final Function1<T,Unit> action;

    /**
     * The cast only narrows the accepted supertype; the action is still only invoked with T
     * values.
     */
    public EventObserver(@NotNull Function1<? super T,Unit> action){ this.action = (Function1<T,Unit>)action; }

    @Override
    public void onChanged(@Nullable Event<T> t){

        if (t != null) {

            // Reading marks the event handled, so a second observer of the same event gets
            // nothing.
            T point = t.getContent();

            // A null payload is skipped even on first delivery, so null content never reaches the
            // action.
            if (point != null) {

                action.invoke(point);
            }
        }
    }
}
