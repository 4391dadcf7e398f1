package app.publishing

import app.convert.NoOpProxies
import app.json.JsonParserHolder
import app.settings.AppSettings
import com.tormebex.richinboxcounter.model.RichInboxCounter
import com.tormebex.richinboxcounter.model.factory.DefaultRichInboxCounterFactory
import com.tormebex.richinboxcounter.model.factory.RichInboxCounterFactory
import com.tormebex.richinboxcounter.model.factory.RichInboxCounterPayloadFactory
import inbox.ui.InboxCountListener
import push.airship.Airship
import push.resources.InboxObservable

/**
 * Builds the controller that sends the rich inbox counts to the web content over the message bus.
 * Like InboxProvider, push messages switched off give a controller that does nothing.
 */
class RichInboxPublisherFactory {
    /**
     * A new publisher on every call.
     */
    fun getPublisher(publish: (String, String) -> Unit): PublishingController = when {
        // AppSettings.preferences throws UninitializedPropertyAccessException when
        // AppSettings.init has not run yet.
        AppSettings.SdkConfig.preferences.isPushMessagesEnabled == true ->
            RichInboxCountPublisher(
                Airship.instance,
                DefaultRichInboxCounterFactory,
                RichInboxCounterPayloadFactory(JsonParserHolder.getParser()),
                publish
            )
        else -> NoOpProxies.noOpOf(PublishingController::class.java)
    }
}

/**
 * While started, every inbox count change (and the current counts, given on registering) is
 * published under RICH_INBOX_COUNTER_TOPIC as a RichInboxCounter JSON.
 */
internal class RichInboxCountPublisher(
    private val inbox: InboxObservable,
    private val counterFactory: RichInboxCounterFactory,
    private val payloadFactory: (RichInboxCounter) -> String,
    private val publish: (String, String) -> Unit
) : PublishingController, InboxCountListener {

    override fun startPublishing() {
        // Stays registered until stopPublishing, so the publisher is not released before then.
        inbox.registerInboxObserver(this)
    }

    override fun stopPublishing() {
        inbox.unregisterInboxObserver(this)
    }

    override fun onInboxMessageCountChanged(unread: Int, total: Int) {
        // The timestamp is wall-clock milliseconds written as decimal text.
        val counter = counterFactory.create(unread, total, System.currentTimeMillis().toString())
        // One message for each count change, with no deduplication of equal counts.
        publish(RICH_INBOX_COUNTER_TOPIC, payloadFactory(counter))
    }
}

/**
 * The web content must listen on exactly this topic.
 */
internal const val RICH_INBOX_COUNTER_TOPIC = "wh.common.command.richInbox.counter.set"
