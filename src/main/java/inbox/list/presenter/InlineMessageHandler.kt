package inbox.list.presenter

import app.analytics.tracking.EventTracker
import inbox.ui.list.MessageDisplayView
import inbox.ui.list.MessageListener
import app.mobile.sdk.push.messaging.inbox.listing.getTemplate
import g.f.a1.e_2

/**
 * Handles the desired behaviour when the user clicks on a message and the message should be displayed inline.
 */
internal class InlineMessageHandler(
    private val navigator: MessageDisplayView,
    private val tracker: EventTracker
) : MessageListener {

    override fun onMessageClicked(message: e_2) {
        tracker.trackRichInboxMessageOpened(message.h, message.l, getTemplate(message))
        navigator.displayMessage(message.h)
    }

    override fun onScreenDisplayed() {}

    override fun onScreenHidden() {}

    /**
     * A null id is passed through, which clears the inline message.
     */
    override fun onMessageIdChanged(messageId: String?) = navigator.displayMessage(messageId)

    /**
     * The inline message is cleared only when the deleted message is the one whose id matches
     * removedId.
     */
    override fun onMessageDeleted(message: e_2, removedId: String?) {
        if (removedId != null && removedId == message.h) navigator.displayMessage(null)
    }
}
