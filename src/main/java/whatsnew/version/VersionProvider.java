/*
 * Supplies the current version code as a long.
 */
package whatsnew.version;

public interface VersionProvider {
	long getVersionCode();
}
