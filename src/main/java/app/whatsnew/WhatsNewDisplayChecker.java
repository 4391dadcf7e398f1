/*
 * Declares a check that takes a listener with an onDisplayConditionsMet callback for the
 * what's-new display. The factory passes a context into two holders, then builds a
 * DisplayConditionChecker from the configured display mode.
 */
package app.whatsnew;

import android.content.Context;

import app.config2.WhatsNewConfigHolder;
import whatsnew.condition.DisplayConditionChecker;
import g.g.p0.h.version.VersionProviderHolder;
import g.g.p0.store.provider.PersistenceHolder;

import com.tormebex.whatsnew.domain.injector.DisplayStrategyProviderInjector;

import org.jetbrains.annotations.NotNull;

public interface WhatsNewDisplayChecker {
    public static final WhatsNewDisplayFactory FACTORY = WhatsNewDisplayFactory.INSTANCE;

    void checkDisplayConditions(@org.jetbrains.annotations.NotNull
                                        DisplayConditionsListener listener);

    public interface DisplayConditionsListener {
        void onDisplayConditionsMet();
    }

    public final static class WhatsNewDisplayFactory {
        public static final WhatsNewDisplayFactory INSTANCE = new WhatsNewDisplayFactory();
        @NotNull
        public final WhatsNewDisplayChecker getInstance(@NotNull Context context) {
            // The context goes into both holders before any strategy or checker is created.
            PersistenceHolder.INSTANCE.set(context);
            VersionProviderHolder.INSTANCE.set(context);
            // The strategy is looked up by the display mode in WhatsNewConfigHolder's
            // configuration, and a new checker wraps it on every call.
            DisplayConditionChecker checker = new DisplayConditionChecker(DisplayStrategyProviderInjector.INSTANCE.getDisplayStrategyProvider().get(WhatsNewConfigHolder.configuration.getDisplayMode()));
            return checker;
        }
    }
}
