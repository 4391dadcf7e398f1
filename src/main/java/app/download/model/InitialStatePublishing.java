/*
 * Contract for emitting the starting download state into the shared state.
 */
package app.download.model;

public interface InitialStatePublishing {
    void publishInitialState();
}
