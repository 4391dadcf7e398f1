/*
 * Builds a new header map on each call. The map starts from HeaderProvider's wrapped-header entry,
 * adds a fixed app-version header, and adds the gaming-stack header only when the constructor flag
 * enables it.
 */
package app.network.headers

import app.preferences.Preferences
import app.webview.headers.HeaderProvider

class DefaultHeaders(
    private val preferences: Preferences,
    private val isGamingStackInUse: Boolean = false
) : HeaderProvider {
    override fun getHeaders(): Map<String, String> {
        mutableMapOf(HeaderProvider.HeaderConstants.headerWrapped).apply {
            put("X-WH-APPVERSION", "1.1.0_492-spain-st")

            // Only add the stack if it's NOT "default"
            if (isGamingStackInUse && !preferences.stack.isDefault()) {
                put("X-GAMING-STACK-USE", preferences.stack.key)
            }
            return this
        }
    }
}
