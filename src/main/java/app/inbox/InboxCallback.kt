/*
 * Handles each notification by opening the Rich Inbox, ignoring payload and headers; the Context
 * constructor uses an InboxLauncher.
 */
package app.inbox

import android.content.Context

class InboxCallback constructor(
    private val richInbox: RichInboxHandler
) : NotificationHandler {

    constructor(context: Context) : this(richInbox = InboxLauncher(context))

    override fun invoke(payload: String, headers: Map<String, String>) = richInbox.openRichInbox()

    companion object
}
