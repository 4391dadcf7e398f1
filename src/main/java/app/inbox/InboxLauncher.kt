package app.inbox

import android.content.Context
import app.richinbox.intent.InboxActivityIntentProvider
import app.richinbox.intent.InboxIntentProvider

/**
 * This class is responsible for launching the Rich Inbox UI
 */
class InboxLauncher internal constructor(
    private val context: Context,
    private val inboxActivityWrapper: InboxIntentProvider
) : RichInboxHandler {
    /**
     * Uses the default intent provider for callers outside this module.
     */
    constructor(context: Context) : this(context, InboxActivityIntentProvider())

    /**
     * This method opens up the Rich Inbox UI
     */
    override fun openRichInbox() = context.startActivity(inboxActivityWrapper.getIntent(context))

    /**
     * This method opens up the Rich Inbox UI at the given message
     */
    override fun openRichInboxMessage(messageId: String) {
        // Starting from a non-activity context may need a new-task flag on the intent.
        context.startActivity(inboxActivityWrapper.getIntent(context, messageId))
    }
}
