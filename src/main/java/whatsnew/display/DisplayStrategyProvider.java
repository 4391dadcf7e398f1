/*
 * Turns a policy into a display strategy: each recognized policy subtype maps either to a fixed
 * no-display strategy, to a version-based strategy sharing this provider's storage and version
 * provider, or to the strategy the wrapper carries. Any other policy type throws
 * NoWhenBranchMatchedException.
 */
package whatsnew.display;

import app.config2.WhatsNewConfigHolder;
import g.g.p0.h.strategy.Policy;
import g.g.p0.store.AppVersionStorage;
import whatsnew.version.VersionProvider;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class DisplayStrategyProvider {
	public final AppVersionStorage storage;
	public final VersionProvider versionProvider;
	
	public DisplayStrategyProvider(@NotNull AppVersionStorage storage, @NotNull VersionProvider versionProvider) {
		this.storage = storage;
		this.versionProvider = versionProvider;
	}
	
	@NotNull
	public final DisplayStrategy get(@NotNull Policy policy) {
		Object obj;
		if (policy instanceof Policy.Default) {
			obj = new NoDisplayStrategy();
		} else if (policy instanceof Policy.Empty) {
			// The feature list is read from the shared configuration on each call, not when the
			// provider is built.
			obj = new DefaultDisplayStrategy(WhatsNewConfigHolder.configuration.getNewFeatures(), this.storage, this.versionProvider);
		} else {
			if (!(policy instanceof Policy.StrategyWrapper)) {
				throw new NoWhenBranchMatchedException();
			}
			
			obj = ((Policy.StrategyWrapper) policy).getStrategy();
		}
		
		return (DisplayStrategy) obj;
	}
}
