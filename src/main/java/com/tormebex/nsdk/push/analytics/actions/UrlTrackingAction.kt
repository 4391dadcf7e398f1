/*
 * Adds inbox interaction tracking to opening an external URL: during the acceptance check, the
 * message the arguments refer to is looked up and its id, title and template are reported.
 */
package com.tormebex.nsdk.push.analytics.actions

import app.analytics.holder.EventTrackerHolder
import app.inbox.api.InboxMessageLookup
import inbox.ui.listing.ListingFields
import inbox.ui.listing.MessageIdExtractor
import com.urbanairship.actions.ActionArguments
import com.urbanairship.actions.OpenExternalUrlAction

internal class UrlTrackingAction(private val messageRepository: InboxMessageLookup) :
    OpenExternalUrlAction() {

    override fun acceptsArguments(arguments: ActionArguments): Boolean {
        val messageId = MessageIdExtractor.getMessageId(arguments)
        messageId?.let {
            // An id with no stored message is skipped silently; only a found message produces an
            // event.
            val message = messageRepository.getMessageById(messageId)
            message?.let {
                EventTrackerHolder.tracker.trackRichInboxMessageInteracted(
                    it.messageId,
                    it.title,
                    ListingFields.getTemplate(it)
                )
            }
        }
        return super.acceptsArguments(arguments)
    }

    companion object
}
