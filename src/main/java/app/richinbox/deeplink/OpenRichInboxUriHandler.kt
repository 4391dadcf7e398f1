package app.richinbox.deeplink

import android.net.Uri
import app.inbox.RichInboxHandler
import deeplink.UriHandler

/**
 * Handles the rich inbox deep link with no path (host "richInbox") by opening the inbox list.
 */
class OpenRichInboxUriHandler(private val richInbox: RichInboxHandler) : UriHandler {

    override fun invoke(uri: Uri): Boolean {
        // Any path at all is refused, so links that MessageUriHandler takes are never taken here.
        return if (RICH_INBOX_HOST.equals(uri.host, ignoreCase = true) && uri.pathSegments.isEmpty()) {
            richInbox.openRichInbox()
            true
        } else {
            false
        }
    }
}

/**
 * The host shared with MessageUriHandler.
 */
internal const val RICH_INBOX_HOST = "richInbox"
