/*
 * Two no-argument hooks for when a login starts and when it finishes.
 */
package app.login.events;

public interface LoginLifecycleListener {

    void onLoginStarted();

    void onLoginFinished();

}
