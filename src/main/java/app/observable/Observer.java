package app.observable;

@FunctionalInterface
/**
 * Functional interface with a requirement to implement [onUpdated], in order to listen to the
 * changes that arise.
 */
public interface Observer<T> {
    /**
     * Called with each new value the observable accepts.
     */
    void onUpdated(T update);
}
