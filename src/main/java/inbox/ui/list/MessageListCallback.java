/*
 * Presenter contract for the message list. The view reports lifecycle, refresh, inbox updates and
 * per-message deletion steps, and passes its current message lists with most of these events so
 * the presenter keeps no copy of its own.
 */
package inbox.ui.list;

import android.os.Bundle;

import com.urbanairship.richpush.RichPushMessage;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MessageListCallback {

    /**
     * The saved state bundle is null on a first creation.
     */
    void onViewCreated(@Nullable Bundle savedInstanceState, @NotNull List<? extends RichPushMessage> messages);

    void onViewResumed(@NotNull List<? extends RichPushMessage> messages);

    void onListRefreshRequested();

    /**
     * Two lists arrive separately: every current message, and the subset marked for deletion.
     */
    void onInboxUpdated(
            @NotNull List<? extends RichPushMessage> messages,
            @NotNull List<? extends RichPushMessage> messagesToBeDeleted
    );

    /**
     * The boolean tells the presenter whether the refresh finished successfully.
     */
    void onListRefreshFinished(boolean successfully);

    /**
     * The swiped message comes with both lists, so the presenter can see the rest of the list as
     * the swipe happens.
     */
    void onListItemSwipedLeft(
            @NotNull RichPushMessage message,
            @NotNull List<? extends RichPushMessage> messages,
            @NotNull List<? extends RichPushMessage> messagesToBeDeleted
    );

    void onUndoButtonClicked(
            @NotNull RichPushMessage message,
            @NotNull List<? extends RichPushMessage> messages
    );

    void onMessageDeletionConfirmed(@NotNull RichPushMessage message);
}
