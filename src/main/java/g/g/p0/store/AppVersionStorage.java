/*
 * Saves a version code and reads back the stored one.
 */
package g.g.p0.store;

public interface AppVersionStorage {
	void storeAppVersion(long versionCode);
	long getStoredAppVersion();
}
