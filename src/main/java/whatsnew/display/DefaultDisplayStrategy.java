/*
 * Shows feature content once per app version: onDisplayed saves the current version code, and
 * shouldBeDisplayed compares the current code against the saved one.
 */
package whatsnew.display;

import g.g.p0.h.strategy.Feature;
import g.g.p0.store.AppVersionStorage;
import whatsnew.version.VersionProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DefaultDisplayStrategy implements DisplayStrategy {
	public final List<Feature> features;
	public final AppVersionStorage storage;
	public final VersionProvider versionProvider;

	public DefaultDisplayStrategy(@NotNull List<Feature> features, @NotNull AppVersionStorage storage, @NotNull VersionProvider versionProvider) {
		this.features = features;
		this.storage = storage;
		this.versionProvider = versionProvider;
	}
	
	@Override
	public boolean shouldBeDisplayed() {
		
		if (!this.features.isEmpty()) {
			long storedAppVersion = storage.getStoredAppVersion();
			// The comparison is strict: stored 41 and current 42 gives true, but once onDisplayed
			// saves 42, 42 > 42 is false. An empty feature list never displays.
			return this.versionProvider.getVersionCode() > storedAppVersion;
		}
		
		return false;
	}
	
	@Override
	public void onDisplayed() {
		storage.storeAppVersion(versionProvider.getVersionCode());
	}
}
