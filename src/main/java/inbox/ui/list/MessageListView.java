/*
 * Display contract that the list presenter drives: replacing and fetching messages, showing or
 * hiding the empty, loading and error states, and marking, unmarking or deleting single messages.
 */
package inbox.ui.list;

import com.urbanairship.richpush.RichPushMessage;

import org.jetbrains.annotations.NotNull;

public interface MessageListView {

    /**
     * Takes an array, while the callbacks pass lists.
     */
    void updateListMessages(@NotNull RichPushMessage[] messages);

    void fetchMessages();

    void notifyListMessagesChanged();

    void showEmptyListIndicator();

    void hideEmptyListIndicator();

    void showLoadingProgress();

    void hideLoadingProgress();

    void showMessageFetchError();

    /**
     * Marking and unmarking come as a pair, so a pending deletion can be undone before
     * deleteMessage is called.
     */
    void markMessageToBeDeleted(@NotNull RichPushMessage message);

    void unmarkMessageToBeDeleted(@NotNull RichPushMessage message);

    void showMessageDeletionConfirmation(@NotNull RichPushMessage message);

    void deleteMessage(@NotNull RichPushMessage message);
}
