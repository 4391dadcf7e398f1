package app.feedback.deeplink

import android.net.Uri
import deeplink.UriHandler

/**
 * Handles the feedback deep link (host "feedback") by asking the web page to open its feedback
 * form through JavaScript.
 */
class FeedbackUriHandler(private val executeJavaScript: (String) -> Unit) : UriHandler {

    override fun invoke(uri: Uri): Boolean {
        // A Uri with no host gives null here, and the comparison is then false.
        return if (FEEDBACK_HOST.equals(uri.host, ignoreCase = true)) {
            executeJavaScript(FEEDBACK_SCRIPT)
            // Reports the link as handled even when the page has no openFeedback.
            true
        } else {
            false
        }
    }

    private companion object {
        const val FEEDBACK_HOST = "feedback"
        // The page's feedback entry point; nothing happens when the page does not define it.
        const val FEEDBACK_SCRIPT = "if (typeof window.openFeedback === 'function') { window.openFeedback(); }"
    }
}
