/*
 * Connects a WebView to the native message bus and forwards bus events to the status callback.
 * register attaches the event listener and exposes the bus to JavaScript under the configured
 * bridge name; reconnect only reattaches the listener; unregister removes the JavaScript interface
 * and clears the status listener.
 */
package app.license.type

import android.webkit.WebView
import app.bridge.NativeBridge
import app.event2.EventListener
import app.sdk.core.logging.registry.LoggerRegistry
import app.messagebus.config.SdkConfigHolder
import com.tormebex.nsdk.jsbridge.WebMessageBusOnEventCallback
import com.tormebex.nsdk.messagebusstatus.model.Status
import com.tormebex.nsdk.utils.delegate.ref

internal class WebViewStatusProvider(
    private val jsBridgeName: String = SdkConfigHolder.config.jsBridgeName,
    private val callback: WebMessageBusOnEventCallback = WebMessageBusOnEventCallback(),
    private val messageBus: NativeBridge = NativeBridge,
) : WebViewStatusBridge {

    // Reads and writes go straight to the callback's own status listener
    private var statusListener: ((Status) -> Unit)? by ref(callback::onStatusChanged)

    override fun getOnStatusChanged() = statusListener

    override fun setOnStatusChanged(function1: ((Status) -> Unit)?) {
        statusListener = function1
    }

    /**
     * Drops the extras map and passes only the event name and data to the callback.
     */
    private val eventListener = object : EventListener {
        override fun onEvent(event: String, data: String, extras: Map<String, String>) {
            callback.onEvent(event, data)
        }
    }

    override fun reconnect() {
        // Assigning onEvent replaces any listener the bridge already held, reattaching this
        // provider without touching the WebView.
        messageBus.onEvent = eventListener
    }

    override fun register(view: WebView) {
        messageBus.onEvent = eventListener
        view.addJavascriptInterface(messageBus, jsBridgeName)
        LoggerRegistry.logger.d("LIFECYCLE", "MessageBusStatusProvider registered")
    }

    override fun unregister(view: WebView) {
        view.removeJavascriptInterface(jsBridgeName)
        // Clears the status listener so that later status changes reach no listener.
        setOnStatusChanged(null)
        callback.onStatusChanged = null
        LoggerRegistry.logger.d("LIFECYCLE", "MessageBusStatusProvider unregistered")
    }
}
