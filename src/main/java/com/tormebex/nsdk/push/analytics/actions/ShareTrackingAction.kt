/*
 * Adds inbox interaction tracking to the share action: the acceptance check looks up the message
 * named in the arguments and reports its id, title and template.
 */
package com.tormebex.nsdk.push.analytics.actions

import app.analytics.holder.EventTrackerHolder
import app.inbox.api.InboxMessageLookup
import inbox.ui.listing.ListingFields
import inbox.ui.listing.MessageIdExtractor
import com.urbanairship.actions.ActionArguments
import com.urbanairship.actions.ShareAction

internal class ShareTrackingAction(private val messageRepository: InboxMessageLookup) : ShareAction() {
    override fun acceptsArguments(arguments: ActionArguments): Boolean {
        val messageId = MessageIdExtractor.getMessageId(arguments)
        messageId?.let {
            val message = messageRepository.getMessageById(messageId)
            message?.let {
                EventTrackerHolder.tracker.trackRichInboxMessageInteracted(
                    it.messageId,
                    it.title,
                    ListingFields.getTemplate(it)
                )
            }
        }
        // Tracking happens before this check, so an interaction is reported even when the parent
        // rejects the arguments.
        return super.acceptsArguments(arguments)
    }

    companion object
}
