package deeplink

import android.net.Uri

/**
 * Handles a deep link URI; returns true when the URI was consumed, so no later handler sees it.
 */
typealias UriHandler = (Uri) -> Boolean
