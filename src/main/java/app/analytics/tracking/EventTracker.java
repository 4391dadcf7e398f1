/*
 * Declares the analytics events the app reports: in-app message opens and interactions, push
 * opens, and rich inbox opens, interactions, deletions and undone deletions. In-app and push
 * arguments may all be null, while rich inbox events need non-null ids with optional extra data.
 */
package app.analytics.tracking;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventTracker {
    void trackInAppMessageInteracted(@Nullable String id, @Nullable String name, @Nullable String channel, @Nullable String action);

    void trackInAppMessageOpened(@Nullable String id, @Nullable String name, @Nullable String channel, @Nullable String action);

    void trackPushMessageOpened(@Nullable String clickUrl, @Nullable String messageId, @Nullable String campaignId);

    void trackRichInboxMessageDeleted(@NotNull String messageId, @NotNull String campaignId, @Nullable String data);

    /**
     * Here the campaign id comes before the message id, unlike the other rich inbox methods.
     */
    void trackRichInboxMessageInteracted(@NotNull String campaignId, @NotNull String messageId, @Nullable String data);

    void trackRichInboxMessageOpened(@NotNull String messageId, @NotNull String campaignId, @Nullable String data);

    void trackRichInboxUndoMessageDelete(@NotNull String messageId, @NotNull String campaignId, @Nullable String data);
}
