/*
 * Passes a strategy's display decision to a listener: checkDisplayConditions asks the strategy and
 * calls onDisplayConditionsMet only when it answers true; otherwise the listener is never called.
 */
package whatsnew.condition;

import app.whatsnew.WhatsNewDisplayChecker;

import whatsnew.display.DisplayStrategy;

import org.jetbrains.annotations.NotNull;

public final class DisplayConditionChecker implements WhatsNewDisplayChecker {
	public final DisplayStrategy displayStrategy;

	public DisplayConditionChecker( @NotNull DisplayStrategy displayStrategy) {
		this.displayStrategy = displayStrategy;
	}

	@Override
	public void checkDisplayConditions(@NotNull WhatsNewDisplayChecker.DisplayConditionsListener listener) {
		if(displayStrategy.shouldBeDisplayed()) {
			listener.onDisplayConditionsMet();
		}
	}
}
