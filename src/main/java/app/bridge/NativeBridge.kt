package app.bridge

import android.webkit.JavascriptInterface
import app.envelope.EnvelopeParser
import app.event2.EventListener
import app.sdk.core.logging.registry.LoggerRegistry

/**
 * The bridge used by the webview to send events back to the app.
 */
@Suppress("UNUSED")
internal object NativeBridge {

    var onEvent: EventListener? = null

    /**
     * Callback method used by the webview to invoke action in the java code.
     * @param envelopeData the data coming from the webview.
     */
    @Suppress("UNUSED")
    @JavascriptInterface
    fun nativeCallback(envelopeData: String) {
        // A null result from the parser falls through to the illegal-data log below.
        EnvelopeParser.INSTANCE.parse(envelopeData)?.run {
            // A missing data field reaches listeners as an empty string, never null.
            onEvent?.onEvent(topic, data ?: "", headers)
            LoggerRegistry.logger.d(TAG, "Received action: $topic with envelope: $this")
            // Returns from the function so valid envelopes skip the illegal-data log.
            return
        }
        LoggerRegistry.logger.d(TAG, "Illegal data in callback: $envelopeData")
    }

    /**
     * Plain action/data form without an envelope; listeners get the default empty headers.
     */
    @Suppress("UNUSED")
    @JavascriptInterface
    fun nativeCallback(action: String, data: String) {
        onEvent?.onEvent(action, data)
        LoggerRegistry.logger.d(TAG, "Received action: $action with data: $data")
    }

}

private const val TAG = "JS"
