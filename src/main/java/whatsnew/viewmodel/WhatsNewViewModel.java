package whatsnew.viewmodel;

import e.q.p;
import e.q.w;

import g.g.p0.h.strategy.Feature;
import whatsnew.display.DisplayStrategy;
import whatsnew.ui.mode.WhatsNewDisplayMode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Turns the configured feature list into either a features event or a dismiss event for the dialog
 * to observe.
 */
public final class WhatsNewViewModel extends w {
    public final p<WhatsNewDisplayMode.DefaultDisplayMode> dismissEvent;
    public final p<List<Feature>> featuresEvent;
    public final List<Feature> newFeatures;
    public final DisplayStrategy displayStrategy;

    public WhatsNewViewModel(@NotNull List<Feature> newFeatures, @NotNull DisplayStrategy displayStrategy) {
        this.newFeatures = newFeatures;
        this.displayStrategy = displayStrategy;
        this.dismissEvent = new p<>();
        this.featuresEvent = new p<>();
    }

	@NotNull
    public final p<WhatsNewDisplayMode.DefaultDisplayMode> getDismissEvent() {
        return this.dismissEvent;
    }
    
	@NotNull
    public final p<List<Feature>> getFeatures() {
        return this.featuresEvent;
    }
    
    /**
     * An empty list dismisses at once and never marks the version as shown. A non-empty list is
     * published as one event.
     */
    public void populateNewFeatures() {
        if(this.newFeatures.isEmpty()) {
	        this.dismissEvent.k(WhatsNewDisplayMode.DefaultDisplayMode.INSTANCE);
        } else {
            List<Feature> features = this.newFeatures;
	        this.featuresEvent.k(features);
        }
    }

    /**
     * Marks the version as shown before dismissing, so the strategy's stored state is updated even
     * if the observer finishes the screen.
     */
    public void close() {
        this.displayStrategy.onDisplayed();
	    this.dismissEvent.k(WhatsNewDisplayMode.DefaultDisplayMode.INSTANCE);
    }
}
