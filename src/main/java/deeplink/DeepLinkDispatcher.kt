/*
 * Passes a deep link to the handlers in order until one returns true; the handlers after it are
 * never called.
 */
package deeplink

import android.net.Uri

class DeepLinkDispatcher private constructor(private val handlers: List<UriHandler>) {

    fun dispatchDeepLink(uri: Uri) {
        handlers
            .asSequence()
            .takeWhile { !it(uri) }.toList()
    }

    companion object {
        fun create(
            vararg deepLinkHandlers: UriHandler
        ) = DeepLinkDispatcher(listOf(*deepLinkHandlers))
    }
}
