/*
 * Contract pairing publishing with subscribing to and unsubscribing from preference changes.
 */
package app.listener;

public interface PreferencePublisher {

    void publish();

    void observePreferenceChange();

    void unsubscribeFromPreferenceChange();

}
