package app.webview

import android.os.Looper
import android.webkit.WebView

/**
 * Runs on the main thread immediately; from any other thread the script is posted to the view's
 * message queue, with no result callback.
 */
fun WebView.threadSafelyEvaluateJavascript(script: String) {

    // Evaluate directly on the main thread, otherwise post to the view's thread
    if (Looper.myLooper() == Looper.getMainLooper()) {
        evaluateJavascript(script, null)
    } else {
        post {
            evaluateJavascript(script, null)
        }
    }

}
