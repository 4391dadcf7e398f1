/*
 * Turns screen, restore, retry, fetch and page-loading events for one inbox message into calls on
 * a MessageView, and keeps no state of its own. A message is first fetched with fetchMessage, then
 * onMessageFetchFinished either shows it or shows an error. Once the page has loaded,
 * onMessageLoadingFinished hides the progress and either reveals the message or shows an error. An
 * error code is passed to the view with setLastErrorCode and cleared again before each new fetch.
 */
package inbox.detail.presenter

import inbox.ui.message.MessageCallback
import inbox.ui.message.MessageView
import com.tormebex.nsdk.push.airship.inbox.detail.ErrorDescription
import com.urbanairship.richpush.RichPushMessage

/**
 * Private implementation of [MessageCallback]. Please not that client code should not depend on this class.
 */
internal class MessageDetailPresenter(private val view: MessageView) : MessageCallback {

    /**
     * Orientation is locked only when the inbox holds more than one item, and onScreenHidden
     * unlocks it under the same condition so the calls stay paired.
     */
    override fun onScreenDisplayed(inboxHasSingleItem: Boolean) {
        if (!inboxHasSingleItem) view.lockOrientation()
    }

    override fun onScreenHidden(inboxHasSingleItem: Boolean) {
        if (!inboxHasSingleItem) view.unlockOrientation()
    }

    /**
     * The error branch is tested first, so if both an error code and an id were saved, the error
     * screen with its retry button is restored and no refetch is started.
     */
    override fun onStateRestored(messageId: String?, lastErrorCode: Int?) = when {
        lastErrorCode != null -> {
            view.hideEmptyMessage()
            view.setErrorDescription(ErrorDescription.ERROR_FAILED_TO_LOAD)
            view.showRetryButton()
            view.showError()
        }
        messageId != null -> {
            view.hideEmptyMessage()
            view.showLoadingProgress()
            view.fetchMessage(messageId)
        }
        else -> Unit
    }

    /**
     * A null id does nothing, so retry has no effect until a message id is known.
     */
    override fun onRetryButtonClick(messageId: String?) {
        messageId?.let {
            view.cleanLastErrorCode()
            view.showLoadingProgress()
            view.hideError()
            view.fetchMessage(messageId)
        }
    }

    /**
     * When no message comes back, an expired message hides the retry button, since it can never
     * load, while any other failure offers retry.
     */
    override fun onMessageFetchFinished(message: RichPushMessage?, expiredMessage: Boolean) {
        // Loading progress stays visible on success; it is hidden later, in
        // onMessageLoadingFinished, once the page has rendered.
        if (null != message) {
            view.setDisplayedMessage(message)
            view.displayMessage(message)
        } else {
            view.hideLoadingProgress()
            view.hideEmptyMessage()
            view.showError()

            if (expiredMessage) {
                view.setErrorDescription(ErrorDescription.NO_LONGER_AVAILABLE)
                view.hideRetryButton()
            } else {
                view.setErrorDescription(ErrorDescription.ERROR_FAILED_TO_LOAD)
                view.showRetryButton()
            }
        }
    }

    override fun onMessageChanged(oldId: String?, newId: String?) {
        // An unchanged id, including null to null, is ignored, so reselecting the shown message
        // neither refetches nor clears an error.
        if (newId != oldId) {
            view.cleanLastErrorCode()
            view.hideMessage()
            view.hideError()

            if (newId != null) {
                view.hideEmptyMessage()
                view.showLoadingProgress()
                view.fetchMessage(newId)
            } else {
                view.showEmptyMessage()
            }
        }
    }

    override fun onMessageLoadingFinished(message: RichPushMessage, errorCode: Int?) {
        view.hideLoadingProgress()
        // A non-null errorCode means an error was reported while the page loaded, so the message
        // is not marked as read.
        if (errorCode != null) {
            view.hideEmptyMessage()
            view.setErrorDescription(ErrorDescription.ERROR_FAILED_TO_LOAD)
            view.showRetryButton()
            view.showError()
        } else {
            view.showMessage()
            view.setMessageAsRead(message)
        }
    }

    override fun onMessageLoadingError(errorCode: Int) {
        view.setLastErrorCode(errorCode)
    }

    override fun onMessageLoadingFailure() {
        view.recreateWindow()
    }

    override fun onMessageLoadingUnhandledUrl(url: String) {
        view.openWebBrowser(url)
    }
}
