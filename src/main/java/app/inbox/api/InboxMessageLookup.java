/*
 * Finds a rich push message by its id; the result may be null.
 */
package app.inbox.api;

import com.urbanairship.richpush.RichPushMessage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InboxMessageLookup {
    @Nullable
    RichPushMessage getMessageById(@NotNull String id);
}
