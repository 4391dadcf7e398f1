package inbox.ui.list;

import android.os.Bundle;

import g.f.a1.e_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter side of the inbox list, fed with the current message list at each lifecycle step.
 */
public interface MessageListCallback {

    void onViewCreated(@Nullable Bundle savedInstanceState, @NotNull List<? extends e_2> messages);

    void onViewResumed(@NotNull List<? extends e_2> messages);

    void onListRefreshRequested();

    /**
     * Messages pending deletion are passed separately so they can stay hidden while undo is
     * possible.
     */
    void onInboxUpdated(
            @NotNull List<? extends e_2> messages,
            @NotNull List<? extends e_2> messagesToBeDeleted
    );

    void onListRefreshFinished(boolean successfully);

    /**
     * Swiping marks a message for deletion; undo can still restore it until confirmation.
     */
    void onListItemSwipedLeft(
            @NotNull e_2 message,
            @NotNull List<? extends e_2> messagesToBeDeleted,
            @NotNull List<? extends e_2> allMessages
    );

    void onUndoButtonClicked(
            @NotNull e_2 message,
            @NotNull List<? extends e_2> messagesToBeDeleted
    );

    void onMessageDeletionConfirmed(@NotNull e_2 message);
}
