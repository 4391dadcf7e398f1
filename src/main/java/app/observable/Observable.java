/*
 * Holds a current value and notifies observers when a new reference is set. Observers are held
 * weakly through a WeakHashMap-backed set, so an observer referenced nowhere else can be collected
 * and silently stop receiving updates.
 */
package app.observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Subject class for observing generic [T] changes, and issuing notifications of that change.
 */
public class Observable<T> implements ObservableValue<T> {

    public volatile T value = null;
    public final Set<Observer<T>> observers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    @Override
    public void removeObserver(Observer<T> observer) {

        observers.remove(observer);
    }

    @Override
    public void setValue(@NotNull T update){

        // Only triggers if the reference changes
        if (value != update) {

            // Reference comparison is used, so an equal but distinct object still notifies, while
            // setting the same instance again does nothing.
            value = update;

            T copy = value;

            // The loop iterates a snapshot copy, so observers can add or remove observers during
            // notification without a ConcurrentModificationException.
            if (copy != null) for (Observer<T> observer : new ArrayList<>(observers)) {

                observer.onUpdated(copy);
            }
        }
    }

    @Override
    public void addObserver(Observer<T> observer) {

        observers.add(observer);
    }

    @Override
    public T get(){ return value; }

}
