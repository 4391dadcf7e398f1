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
     * The new id may be null when no message should be shown after deletion.
     */
    void onMessageDeleted(@NotNull RichPushMessage message, @Nullable String newMessageId);

    void onMessageIdChanged(@Nullable String messageId);
}
