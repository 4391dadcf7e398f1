package inbox.ui.list;

import g.f.a1.e_2;

import org.jetbrains.annotations.NotNull;

/**
 * List screen operations the list presenter drives.
 */
public interface MessageListView {

    void updateListMessages(@NotNull e_2[] messages);

    void fetchMessages();

    void notifyListMessagesChanged();

    void showEmptyListIndicator();

    void hideEmptyListIndicator();

    void showLoadingProgress();

    void hideLoadingProgress();

    void showMessageFetchError();

    /**
     * Marking only flags the message; deleteMessage removes it after confirmation.
     */
    void markMessageToBeDeleted(@NotNull e_2 message);

    void unmarkMessageToBeDeleted(@NotNull e_2 message);

    void showMessageDeletionConfirmation(@NotNull e_2 message);

    void deleteMessage(@NotNull e_2 message);
}
