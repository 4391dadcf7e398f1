/*
 * Wraps the deep link action so that asking whether it accepts arguments also reports an inbox
 * message interaction, using the message id found in those arguments, before returning the
 * parent's answer unchanged.
 */
package com.tormebex.nsdk.push.analytics.actions

import app.analytics.holder.EventTrackerHolder
import app.inbox.api.InboxMessageLookup
import inbox.ui.listing.ListingFields
import inbox.ui.listing.MessageIdExtractor
import com.urbanairship.actions.ActionArguments
import com.urbanairship.actions.DeepLinkAction

internal class DeepLinkTrackingAction(private val messageRepository: InboxMessageLookup) :
    DeepLinkAction() {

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
        // Reached whether or not tracking ran, so a missing id or unknown message never changes
        // acceptance.
        return super.acceptsArguments(arguments)
    }

    companion object
}
