/*
 * Callback with no arguments that signals the session is ready.
 */
package analytics.tealium;

public interface SessionReadyListener {

    void onSessionReady();
}
