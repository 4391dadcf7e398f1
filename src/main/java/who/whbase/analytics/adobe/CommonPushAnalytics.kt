/*
 * Turns push, in-app and rich inbox message callbacks into application-level analytics events.
 * Each callback logs a debug line through the shared AppLoggerHolder logger. It then calls
 * trackNamedEvent with a fixed event name and a lambda that adds a flag parameter set to "1" and a
 * name parameter. trackNamedEvent wraps the name in a StringTrackable, lets the lambda add
 * parameters and passes the built event to the injected EventTracker. params builds the name
 * parameter as pipe-separated segments, so a missing part still keeps its position.
 */
package who.whbase.analytics.adobe

import analytics.event.TrackableEvent.TrackableEventBuilder
import analytics.event.StringTrackable
import dispatch.EventTracker
import com.tormebex.nsdk.analytics.EventLevel
import unnamed.AppLoggerHolder

/**
 * Implements the app-level EventTracker interface, but sends every event through the dispatch
 * EventTracker given to the constructor.
 */
internal class CommonPushAnalytics(private val eventTracker: EventTracker) : app.analytics.tracking.EventTracker {

    /**
     * Joins the values with "|", using "unknown" for missing or empty ones.
     */
    private fun params(vararg values: String?): String =
        values.joinToString("|") { (it ?: "").replaceEmpty { "unknown" } }

    /**
     * Only a zero-length sequence counts as empty, so a value of a single space is kept as is and
     * does not become "unknown".
     */
    private fun CharSequence.replaceEmpty(function: () -> CharSequence): CharSequence =
        if (isEmpty()) function() else this

    /**
     * Builds an application level event named [eventName], lets [function] add its parameters and tracks it.
     */
    private fun trackNamedEvent(
        eventName: String,
        function: TrackableEventBuilder.() -> TrackableEventBuilder
    ) {
        // The event gets only its name and APPLICATION level here; all parameters are attached
        // afterwards through the builder.
        val event = StringTrackable.StringTrackableBuilder.builderStringTrackable()
            .withEventLevel(EventLevel.APPLICATION)
            .withEventName(eventName)
            .build()

        // The builder returned by the lambda is the one that gets built, which is why each lambda
        // ends with an addParam call as its result.
        val builder = function(TrackableEventBuilder.event(event))

        eventTracker.trackEvent(builder.build())
    }

    /**
     * Logs the raw arguments, nulls included, before they are normalized for tracking.
     */
    override fun trackPushMessageOpened(messageId: String?, messageTitle: String?, message: String?) {
        AppLoggerHolder.logger.d(
            "ANALYTICS", "trackPushMessageOpened; id = $messageId, title = $messageTitle, message = $message"
        )

        trackNamedEvent("Push message app launch") {
            addParam("wh.event.pushmessage", "1")
            // A null id becomes an empty string here, not "unknown" as it would in params.
            addParam("wh.pushmessageid", messageId ?: "")
            // For example, title "Sale" and a null message give "Sale|unknown".
            addParam("wh.pushmessagename", params(messageTitle, message))
        }
    }

    override fun trackInAppMessageOpened(
        messageId: String?, messageTitle: String?, templateType: String?, campaignId: String?
    ) {
        AppLoggerHolder.logger.d(
            "ANALYTICS",
            "trackInAppMessageOpened; id = $messageId, title = $messageTitle, template = $templateType, campaignId=$campaignId"
        )
        trackNamedEvent("Rich Message Opened") {
            addParam("wh.event.richmessageopened", "1")
            // Segments are in fixed order: "RichMessage", template, title, campaign id. Template
            // "banner", title "Hi" and a null campaign id give "RichMessage|banner|Hi|unknown".
            addParam("wh.richinboxmessagename", params("RichMessage", templateType, messageTitle, campaignId))
        }
    }

    override fun trackInAppMessageInteracted(
        messageId: String?, messageTitle: String?, templateType: String?, campaignId: String?
    ) {
        AppLoggerHolder.logger.d(
            "ANALYTICS",
            "trackInAppMessageInteracted; id = $messageId, title = $messageTitle, template = $templateType, campaignId=$campaignId"
        )
        trackNamedEvent("Rich Message Interacted") {
            addParam("wh.event.richmessageinteracted", "1")
            addParam("wh.richinboxmessagename", params("RichMessage", templateType, messageTitle, campaignId))
        }
    }

    /**
     * messageId is only written to the log and is never added as an event parameter.
     */
    override fun trackRichInboxMessageOpened(
        messageId: String, messageTitle: String, templateType: String?
    ) {
        AppLoggerHolder.logger.d(
            "ANALYTICS",
            "trackRichInboxMessageOpened; id = $messageId, title = $messageTitle, template = $templateType"
        )
        trackNamedEvent("Rich Message Opened") {
            addParam("wh.event.richmessageopened", "1")
            // Only three segments here, with no campaign id. A null template and title "Hi" give
            // "RichMessage|unknown|Hi".
            addParam("wh.richinboxmessagename", params("RichMessage", templateType, messageTitle))
        }
    }

    override fun trackRichInboxMessageInteracted(
        messageId: String, messageTitle: String, templateType: String?
    ) {
        AppLoggerHolder.logger.d(
            "ANALYTICS",
            "trackRichInboxMessageInteracted; id = $messageId, title = $messageTitle, template = $templateType"
        )
        trackNamedEvent("Rich Message Interacted") {
            addParam("wh.event.richmessageinteracted", "1")
            addParam("wh.richinboxmessagename", params("RichMessage", templateType, messageTitle))
        }
    }

    override fun trackRichInboxUndoMessageDelete(
        messageId: String, messageTitle: String, templateType: String?
    ) {
        AppLoggerHolder.logger.d(
            "ANALYTICS",
            "trackRichInboxUndoMessageDelete; id = $messageId, title = $messageTitle, template = $templateType"
        )
        // Uses the same three-segment name as the deletion event below, so an undo and a delete of
        // the same message and template carry equal name values.
        trackNamedEvent("Rich Message Undo Delete") {
            addParam("wh.event.richmessageundodelete", "1")
            addParam("wh.richinboxmessagename", params("RichMessage", templateType, messageTitle))
        }
    }

    override fun trackRichInboxMessageDeleted(
        messageId: String, messageTitle: String, templateType: String?
    ) {
        AppLoggerHolder.logger.d(
            "ANALYTICS",
            "trackRichInboxMessageDeleted; id = $messageId, title = $messageTitle, template = $templateType"
        )
        trackNamedEvent("Rich Message Deleted") {
            addParam("wh.event.richmessagedeleted", "1")
            addParam("wh.richinboxmessagename", params("RichMessage", templateType, messageTitle))
        }
    }
}
