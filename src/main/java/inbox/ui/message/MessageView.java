package inbox.ui.message;

import com.tormebex.nsdk.push.airship.inbox.detail.ErrorDescription;

import g.f.a1.e_2;

import org.jetbrains.annotations.NotNull;

/**
 * Operations the detail presenter drives on the message screen.
 */
public interface MessageView {

    void fetchMessage(@NotNull String messageId);

    void setMessageAsRead(@NotNull e_2 message);

    void displayMessage(@NotNull e_2 message);

    void setDisplayedMessage(@NotNull e_2 message);

    void hideMessage();

    /**
     * Pairs with setLastErrorCode so a stale error is not reported for a new message.
     */
    void cleanLastErrorCode();

    void setLastErrorCode(int errorCode);

    void showLoadingProgress();

    void hideLoadingProgress();

    void setErrorDescription(@NotNull ErrorDescription errorDescription);

    void showError();

    void hideError();

    void showEmptyMessage();

    void hideEmptyMessage();

    void showRetryButton();

    void hideRetryButton();

    void recreateWindow();

    /**
     * Used for links the message content cannot handle itself.
     */
    void openWebBrowser(@NotNull String uri);

    void lockOrientation();

    void unlockOrientation();
}
