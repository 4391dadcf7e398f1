/*
 * Display contract that the detail presenter drives: fetching, marking as read and showing a
 * message; toggling the progress, error, empty and retry states; keeping a last error code; and
 * opening URIs in a browser.
 */
package inbox.ui.message;

import com.tormebex.nsdk.push.airship.inbox.detail.ErrorDescription;

import com.urbanairship.richpush.RichPushMessage;

import org.jetbrains.annotations.NotNull;

public interface MessageView {

    void fetchMessage(@NotNull String messageId);

    void setMessageAsRead(@NotNull RichPushMessage message);

    void displayMessage(@NotNull RichPushMessage message);

    void setDisplayedMessage(@NotNull RichPushMessage message);

    void showMessage();

    void hideMessage();

    /**
     * The view holds the last error code: setLastErrorCode stores it and cleanLastErrorCode clears
     * it.
     */
    void cleanLastErrorCode();

    void setLastErrorCode(int errorCode);

    void showLoadingProgress();

    void hideLoadingProgress();

    /**
     * The error description is set apart from showError.
     */
    void setErrorDescription(@NotNull ErrorDescription errorDescription);

    void showError();

    void hideError();

    void showEmptyMessage();

    void hideEmptyMessage();

    void showRetryButton();

    void hideRetryButton();

    void recreateWindow();

    void openWebBrowser(@NotNull String uri);

    void lockOrientation();

    void unlockOrientation();
}
