/*
 * Singleton that builds list-screen presenters and passes each one the shared event tracker from
 * its static holder.
 */
package inbox.list.presenter;

import inbox.ui.list.MessageDisplayView;
import inbox.ui.list.MessageListCallback;
import inbox.ui.list.MessageListView;
import inbox.ui.list.MessageListener;

import app.analytics.holder.EventTrackerHolder;

import org.jetbrains.annotations.NotNull;

public final class ListPresenterFactory {
    public static final ListPresenterFactory instance = new ListPresenterFactory();

    /**
     * The inline flag picks the handler: true gives an InlineMessageHandler, and false gives a
     * SeparateWindowMessageHandler. Both receive the same view and tracker.
     */
    @NotNull
    public final MessageListener getPresenter(@NotNull MessageDisplayView view, boolean inline) {
        return inline
                ? new InlineMessageHandler(view, EventTrackerHolder.tracker)
                : new SeparateWindowMessageHandler(view, EventTrackerHolder.tracker);
    }

    /**
     * This overload, for the list view rather than the display view, builds a new
     * InboxListPresenter on every call.
     */
    @NotNull
    public final MessageListCallback getPresenter(@NotNull MessageListView view) {
        return new InboxListPresenter(view, EventTrackerHolder.tracker);
    }
}
