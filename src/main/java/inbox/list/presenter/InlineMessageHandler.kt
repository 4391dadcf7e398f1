package inbox.list.presenter

import app.analytics.tracking.EventTracker
import inbox.ui.list.MessageDisplayView
import inbox.ui.list.MessageListener
import inbox.ui.listing.ListingFields.getTemplate
import com.urbanairship.richpush.RichPushMessage

/**
 * Handles the desired behaviour when the user clicks on a message and the message should be displayed inline.
 */
internal class InlineMessageHandler(
    private val navigator: MessageDisplayView,
    private val tracker: EventTracker
) : MessageListener {

    override fun onMessageClicked(message: RichPushMessage) {
        tracker.trackRichInboxMessageOpened(message.messageId, message.title, getTemplate(message))
        navigator.displayMessage(message.messageId)
    }

    override fun onScreenDisplayed() {}

    override fun onScreenHidden() {}

    /**
     * A null id is passed through, which clears the inline message.
     */
    override fun onMessageIdChanged(messageId: String?) = navigator.displayMessage(messageId)

    /**
     * The inline message is cleared only when the deleted message is the one whose id matches
     * shownMessageId.
     */
    override fun onMessageDeleted(message: RichPushMessage, shownMessageId: String?) {
        if (shownMessageId != null && shownMessageId == message.messageId) navigator.displayMessage(null)
    }
}
