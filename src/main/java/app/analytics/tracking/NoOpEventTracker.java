/*
 * Implements EventTracker with empty methods, so every event is discarded and any argument, null
 * included, is accepted. Its shared instance is the starting value of EventTrackerHolder, which
 * lets code report events before a real tracker is installed.
 */
package app.analytics.tracking;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoOpEventTracker implements EventTracker {
    /**
     * The class holds no state, so this one shared instance can serve every caller.
     */
    public static final NoOpEventTracker instance = new NoOpEventTracker();

    /**
     * Each override has an empty body: it neither checks nor stores its arguments and returns at
     * once.
     */
    @Override // app.analytics.tracking.EventTracker
    public void trackInAppMessageInteracted(@Nullable String id, @Nullable String name, @Nullable String channel, @Nullable String action) {
    }

    @Override // app.analytics.tracking.EventTracker
    public void trackInAppMessageOpened(@Nullable String id, @Nullable String name, @Nullable String channel, @Nullable String action) {
    }

    @Override // app.analytics.tracking.EventTracker
    public void trackPushMessageOpened(@Nullable String clickUrl, @Nullable String messageId, @Nullable String campaignId) {
    }

    @Override // app.analytics.tracking.EventTracker
    public void trackRichInboxMessageDeleted(@NotNull String messageId, @NotNull String campaignId, @Nullable String name) {
    }

    @Override // app.analytics.tracking.EventTracker
    public void trackRichInboxMessageInteracted(@NotNull String messageId, @NotNull String campaignId, @Nullable String name) {
    }

    @Override // app.analytics.tracking.EventTracker
    public void trackRichInboxMessageOpened(@NotNull String messageId, @NotNull String campaignId, @Nullable String name) {
    }

    @Override // app.analytics.tracking.EventTracker
    public void trackRichInboxUndoMessageDelete(@NotNull String messageId, @NotNull String campaignId, @Nullable String name) {
    }
}
