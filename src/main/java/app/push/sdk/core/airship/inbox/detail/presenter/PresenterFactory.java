/*
 * Shared singleton that builds the detail-screen presenter for a message view.
 */
package app.push.sdk.core.airship.inbox.detail.presenter;

import inbox.ui.message.MessageCallback;
import inbox.ui.message.MessageView;
import inbox.detail.presenter.MessageDetailPresenter;

import org.jetbrains.annotations.NotNull;

public final class PresenterFactory {
    public static final PresenterFactory instance = new PresenterFactory();

    /**
     * Each call creates a new MessageDetailPresenter bound to the given view and returns it as its
     * MessageCallback; nothing is cached.
     */
    @NotNull
    public final MessageCallback getPresenter(@NotNull MessageView view) {
        return new MessageDetailPresenter(view);
    }
}
