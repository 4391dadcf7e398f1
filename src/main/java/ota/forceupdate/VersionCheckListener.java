/*
 * Receives the result of a version check; true means an update is available.
 */
package ota.forceupdate;

public interface VersionCheckListener {

	void onVersionCheckCompleted(boolean updateAvailable);
}
