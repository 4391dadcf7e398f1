package app.richinbox.deeplink

import android.net.Uri
import app.inbox.RichInboxHandler
import deeplink.UriHandler

/**
 * Handles the rich inbox message deep link (host "richInbox", path "/message/<messageId>") by
 * opening the inbox at that message.
 */
class MessageUriHandler(private val richInbox: RichInboxHandler) : UriHandler {

    override fun invoke(uri: Uri): Boolean {
        // Path segments come back decoded.
        val segments = uri.pathSegments
        return if (RICH_INBOX_HOST.equals(uri.host, ignoreCase = true) &&
            segments.size == 2 && segments[0] == MESSAGE_PATH) {
            richInbox.openRichInboxMessage(segments[1])
            true
        } else {
            false
        }
    }

    private companion object {
        const val MESSAGE_PATH = "message"
    }
}
