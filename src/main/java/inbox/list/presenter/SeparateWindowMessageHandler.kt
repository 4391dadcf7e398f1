/*
 * Opens clicked messages on their own screen: each click is tracked and the message id is then
 * passed to displayMessageInSeparateWindow. Orientation is locked while the list screen is
 * displayed and unlocked when it is hidden.
 */
package inbox.list.presenter

import app.analytics.tracking.EventTracker
import inbox.ui.list.MessageDisplayView
import inbox.ui.list.MessageListener
import inbox.ui.listing.ListingFields.getTemplate
import com.urbanairship.richpush.RichPushMessage

/**
 * Handles the desired behaviour when the user clicks on a message and a separate message screen should be displayed.
 */
internal class SeparateWindowMessageHandler(
    private val navigator: MessageDisplayView,
    private val tracker: EventTracker
) : MessageListener {

    override fun onMessageClicked(message: RichPushMessage) {
        tracker.trackRichInboxMessageOpened(message.messageId, message.title, getTemplate(message))
        navigator.displayMessageInSeparateWindow(message.messageId)
    }

    override fun onScreenDisplayed() = navigator.lockOrientation()

    override fun onScreenHidden() = navigator.unlockOrientation()

    /**
     * A null id is ignored, while InlineMessageHandler clears its inline display on null.
     */
    override fun onMessageIdChanged(messageId: String?) {
        messageId?.let { navigator.displayMessageInSeparateWindow(it) }
    }

    /**
     * Deletions need no action here, since no message is shown on the list screen itself.
     */
    override fun onMessageDeleted(message: RichPushMessage, shownMessageId: String?) {}
}
