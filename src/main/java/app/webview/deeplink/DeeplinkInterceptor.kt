/*
 * Treats a URI with no host or path but a deeplinkURL query parameter as a deeplink, loading that
 * URL only when urlMatcher accepts it.
 */
package app.webview.deeplink

import android.net.Uri
import androidx.annotation.VisibleForTesting

internal class DeeplinkInterceptor(
    private val urlMatcher: (String) -> Boolean,
    private val loadUrl: (url: String) -> Unit
) : (Uri) -> Boolean {

    override operator fun invoke(uri: Uri): Boolean {
        return if (uri.isHierarchical &&
            uri.host.isNullOrEmpty() &&
            uri.path.isNullOrEmpty() &&
            uri.queryParameterNames.contains(KEY_DEEPLINK_URL)) {
            val hostedUrl = uri.getQueryParameter(KEY_DEEPLINK_URL)
            if (hostedUrl != null && urlMatcher(hostedUrl)) {
                loadUrl(hostedUrl)
            }
            // True even when the URL is missing or rejected, so the URI still counts as handled;
            // any other URI gives false.
            true
        } else {
            false
        }
    }

    internal companion object {
        @VisibleForTesting
        const val KEY_DEEPLINK_URL = "deeplinkURL"
    }
}
