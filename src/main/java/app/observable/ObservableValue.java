package app.observable;

import org.jetbrains.annotations.NotNull;

/**
 * Can serve to adapt a type [T] to update any class that implements the [Observer]<T> interface.
 */
public interface ObservableValue<T> {

    void addObserver(Observer<T> observer);
    void removeObserver(Observer<T> observer);
    /**
     * Implementations are not given a null value.
     */
    void setValue(@NotNull T update);
    T get();

}
