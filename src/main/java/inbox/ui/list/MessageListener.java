package inbox.ui.list;

import com.urbanairship.richpush.RichPushMessage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reacts to list selections and deletions and decides how a message is shown.
 */
public interface MessageListener {

    void onScreenDisplayed();

    void onScreenHidden();

    void onMessageClicked(@NotNull RichPushMessage message);

    /**
     * The shown id is that of the message in the message pane, or null when there is none.
     */
    void onMessageDeleted(@NotNull RichPushMessage message, @Nullable String shownMessageId);

    void onMessageIdChanged(@Nullable String messageId);
}
