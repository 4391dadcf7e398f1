/*
 * Backs the what's-new screen with a feature list, a display strategy and two LiveData streams
 * that the UI observes: one carrying features to render, one carrying dismiss requests.
 * populateNewFeatures publishes the list, or requests dismissal at once when the list is empty,
 * without recording a display. close records the display through the strategy, then requests
 * dismissal.
 */
package whatsnew.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import g.g.p0.h.strategy.Feature;
import whatsnew.display.DisplayStrategy;
import whatsnew.ui.mode.WhatsNewDisplayMode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class WhatsNewViewModel extends ViewModel {
    public final MutableLiveData<WhatsNewDisplayMode.DefaultDisplayMode> dismissEvent;
    public final MutableLiveData<List<Feature>> featuresEvent;
    public final List<Feature> newFeatures;
    public final DisplayStrategy displayStrategy;

    public WhatsNewViewModel(@NotNull List<Feature> newFeatures, @NotNull DisplayStrategy displayStrategy) {
        this.newFeatures = newFeatures;
        this.displayStrategy = displayStrategy;
        this.dismissEvent = new MutableLiveData<>();
        this.featuresEvent = new MutableLiveData<>();
    }

	@NotNull
    public final MutableLiveData<WhatsNewDisplayMode.DefaultDisplayMode> getDismissEvent() {
        return this.dismissEvent;
    }
    
	@NotNull
    public final MutableLiveData<List<Feature>> getFeatures() {
        return this.featuresEvent;
    }
    
    public void populateNewFeatures() {
        if(this.newFeatures.isEmpty()) {
	        this.dismissEvent.setValue(WhatsNewDisplayMode.DefaultDisplayMode.INSTANCE);
        } else {
	        this.featuresEvent.setValue(this.newFeatures);
        }
    }

    public void close() {
        this.displayStrategy.onDisplayed();
	    // The strategy saves its state before the dismiss event goes out, so observers that close
	    // the screen run only after that state is stored.
	    this.dismissEvent.setValue(WhatsNewDisplayMode.DefaultDisplayMode.INSTANCE);
    }
}
