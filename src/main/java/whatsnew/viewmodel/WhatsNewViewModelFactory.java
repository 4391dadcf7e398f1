/*
 * Builds WhatsNewViewModel from the shared configuration's features and a strategy chosen for its
 * display mode. The requested class is not consulted, and the result is cast to T.
 */
package whatsnew.viewmodel;

import app.config2.WhatsNewConfigHolder;

import com.tormebex.whatsnew.domain.injector.DisplayStrategyProviderInjector;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

public final class WhatsNewViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        return (T)(new WhatsNewViewModel(WhatsNewConfigHolder.configuration.getNewFeatures(), 
			    DisplayStrategyProviderInjector.INSTANCE.getDisplayStrategyProvider().get(WhatsNewConfigHolder.configuration.getDisplayMode())));
    }
}
