/*
 * Callback pair for a rich push message being clicked or deleted.
 */
package inbox.ui.list;

import com.urbanairship.richpush.RichPushMessage;

import org.jetbrains.annotations.NotNull;

public interface MessageActions {

    void onMessageClicked(@NotNull RichPushMessage message);

    void onMessageDeleted(@NotNull RichPushMessage message);
}
