/*
 * Declares the inbox operations the app needs: total and unread message counts, the current user
 * id and language, and registering or unregistering listeners for count changes.
 */
package app.inbox.api;

import inbox.ui.InboxCountListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InboxController {
    int getInboxMessageCount();

    int getUnreadInboxMessageCount();

    @Nullable
    String getUserId();

    void registerInboxObserver(@NotNull InboxCountListener inboxCountListener);

    void setUserId(@Nullable String userId);

    void setUserLanguage(@NotNull String language);

    void unregisterInboxObserver(@NotNull InboxCountListener inboxCountListener);
}
