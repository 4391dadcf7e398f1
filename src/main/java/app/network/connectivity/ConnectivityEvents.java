/*
 * Groups the listener interface that connectivity watchers call when a network appears or is lost.
 */
package app.network.connectivity;

public interface ConnectivityEvents {

    interface ConnectivityListener {

        void onAvailable();
        void onLost();
    }
}
