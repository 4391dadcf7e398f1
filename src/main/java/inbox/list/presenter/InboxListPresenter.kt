/*
 * Keeps the inbox list view in step with the message data and passes each message array to the
 * view with updateListMessages. Every update leaves out messages waiting to be deleted. A swipe
 * marks a message for deletion and asks for confirmation. Undo puts the message back in date
 * order, while confirmation deletes it and then clears its mark. The empty indicator follows
 * whether the shown array is empty.
 */
package inbox.list.presenter

import android.os.Bundle
import app.analytics.tracking.EventTracker
import inbox.ui.list.MessageListCallback
import inbox.ui.list.MessageListView
import inbox.ui.listing.ListingFields.getTemplate
import com.urbanairship.richpush.RichPushMessage

/**
 * Private implementation of [MessageListCallback]. Please not that client code should not depend on this class.
 */
internal class InboxListPresenter(
    private val listView: MessageListView,
    private val tracker: EventTracker
) : MessageListCallback {

    override fun onViewCreated(savedInstanceState: Bundle?, messages: List<RichPushMessage>) {
        // A null bundle means the view is new, so messages are fetched; otherwise the given
        // messages are shown without a fetch.
        if (savedInstanceState == null) {
            listView.showLoadingProgress()
            listView.fetchMessages()
        } else {
            listView.updateListMessages(messages.toTypedArray())
            listView.notifyListMessagesChanged()

            if (messages.isEmpty()) {
                listView.showEmptyListIndicator()
            } else {
                listView.hideEmptyListIndicator()
            }
        }
    }

    override fun onViewResumed(messages: List<RichPushMessage>) {
        listView.updateListMessages(messages.toTypedArray())
        listView.notifyListMessagesChanged()

        if (messages.isEmpty()) {
            listView.showEmptyListIndicator()
        } else {
            listView.hideEmptyListIndicator()
        }
    }

    /**
     * Only messages not pending deletion are pushed to the view, and the empty indicator
     * is shown when there are none to add.
     */
    override fun onInboxUpdated(newMessages: List<RichPushMessage>, messagesToBeDeleted: List<RichPushMessage>) {
        // List minus list drops every element that equals one in the second list; for example
        // [A,B,C] minus [B] gives [A,C].
        val messagesToAdd = newMessages - messagesToBeDeleted
        listView.updateListMessages(messagesToAdd.toTypedArray())
        listView.notifyListMessagesChanged()

        if (messagesToAdd.isEmpty()) {
            listView.showEmptyListIndicator()
        } else {
            listView.hideEmptyListIndicator()
        }
    }

    override fun onListRefreshRequested() {
        listView.showLoadingProgress()
        listView.fetchMessages()
    }

    override fun onListRefreshFinished(isSuccessful: Boolean) {
        listView.hideLoadingProgress()

        // A failed refresh only shows an error and leaves the current list in place.
        if (!isSuccessful) listView.showMessageFetchError()
    }

    override fun onListItemSwipedLeft(
        swipedMessage: RichPushMessage, newMessages: List<RichPushMessage>, messagesToBeDeleted: List<RichPushMessage>
    ) {
        // For example, new [A,B,C] with B swiped and C already pending gives [A], which shows the
        // empty indicator only if nothing remains.
        val messagesToAdd = newMessages - swipedMessage - messagesToBeDeleted

        listView.markMessageToBeDeleted(swipedMessage)
        listView.updateListMessages(messagesToAdd.toTypedArray())
        listView.notifyListMessagesChanged()

        // The indicator is only shown here, never hidden, when the list becomes empty.
        if (messagesToAdd.isEmpty()) listView.showEmptyListIndicator()

        listView.showMessageDeletionConfirmation(swipedMessage)
    }

    override fun onUndoButtonClicked(undoneMessage: RichPushMessage, currentMessages: List<RichPushMessage>) {
        // If the list already holds the message, it is reused as it is so the message is not added
        // twice.
        val messagesToAdd = if (currentMessages.contains(undoneMessage)) currentMessages else {
            val temp = currentMessages + undoneMessage

            // We need to re-sort the list after inserting to make sure the message goes back to its correct position.
            temp.sortedWith(MessageDateComparator())
        }

        tracker.trackRichInboxUndoMessageDelete(undoneMessage.messageId, undoneMessage.title, getTemplate(undoneMessage))

        listView.unmarkMessageToBeDeleted(undoneMessage)
        listView.updateListMessages(messagesToAdd.toTypedArray())
        listView.notifyListMessagesChanged()
        // The list now contains at least the undone message, so the indicator is hidden without a
        // check.
        listView.hideEmptyListIndicator()
    }

    override fun onMessageDeletionConfirmed(removedMessage: RichPushMessage) {
        tracker.trackRichInboxMessageDeleted(removedMessage.messageId, removedMessage.title, getTemplate(removedMessage))

        // The message is deleted first and then unmarked, so it is never shown again in between.
        listView.deleteMessage(removedMessage)
        listView.unmarkMessageToBeDeleted(removedMessage)
    }

    /**
     * Comparator to sort messages by their date.
     */
    internal class MessageDateComparator : Comparator<RichPushMessage> {
        /**
         * The arguments are swapped so the newest message comes first; 200 against 100 gives
         * compareValues(100, 200), a negative result, so the message sent at 200 sorts ahead.
         */
        override fun compare(message1: RichPushMessage, message2: RichPushMessage): Int {
            return compareValues(message2.sentDateMS, message1.sentDateMS)
        }
    }
}
