/*
 * Holds the app-wide event tracker in a static field that starts as a NoOpProvider.
 * setAnalyticsProviders swaps in a composite of the given providers and then initializes each one.
 */
package registry;

import dispatch.CompositeProvider;
import dispatch.EventTracker;
import provider.AnalyticsProvider;
import provider.NoOpProvider;

import java.util.Arrays;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsRegistry {

    public static EventTracker provider = new NoOpProvider();

    @JvmStatic
    @NotNull
    public static EventTracker getAppInitializedAnalyticsProvider() {
        return provider;
    }

    @JvmStatic
    public static void setAnalyticsProviders(@NotNull AnalyticsProvider... provider) {
        // The tracker is replaced before any init runs, and the array copy keeps later edits to
        // the caller's array out of the composite.
        AnalyticsRegistry.provider = new CompositeProvider(Arrays.copyOf(provider, provider.length));
        for (AnalyticsProvider analyticsProvider : provider) {
            analyticsProvider.init();
        }
    }

}
