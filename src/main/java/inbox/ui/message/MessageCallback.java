/*
 * Presenter contract for the message detail screen. The view reports visibility changes, state
 * restore, retry taps, fetch and load results, unhandled URLs and switches from one message id to
 * another.
 */
package inbox.ui.message;

import com.urbanairship.richpush.RichPushMessage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MessageCallback {

    void onScreenDisplayed(boolean firstTime);

    void onScreenHidden(boolean finishing);

    /**
     * The error code is a boxed Integer, so restored state can carry no error at all.
     */
    void onStateRestored(@Nullable String messageId, @Nullable Integer errorCode);

    void onRetryButtonClick(@Nullable String messageId);

    void onMessageLoadingError(int errorCode);

    /**
     * The flag marks a fetched message as expired, and the message itself may be null.
     */
    void onMessageFetchFinished(@Nullable RichPushMessage message, boolean expiredMessage);

    void onMessageLoadingFinished(@NotNull RichPushMessage message, @Nullable Integer errorCode);

    void onMessageLoadingFailure();

    void onMessageLoadingUnhandledUrl(@NotNull String uri);

    void onMessageChanged(@Nullable String previousId, @Nullable final String currentId);
}
