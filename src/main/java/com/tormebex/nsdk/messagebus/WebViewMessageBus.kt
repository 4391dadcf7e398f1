/*
 * Connects a native message bus to JavaScript in a WebView. register attaches the shared
 * NativeBridge under the configured bridge name and stores the WebView as host; handshake, publish
 * and subscribe then pass host to their execution strategies. Incoming JavaScript calls reach the
 * listener that setOnEvent placed on NativeBridge. unregister removes the interface and clears
 * both host and that listener.
 */
package com.tormebex.nsdk.messagebus

import android.webkit.WebView
import app.bridge.NativeBridge
import app.event2.EventListener
import app.event2.MessageBus2
import app.event.message.EventMessage
import app.messagebus.config.SdkConfigHolder
import app.javascript.HandshakeExecutionStrategy
import app.javascript.PublishExecutionStrategy
import app.javascript.SubscribeExecutionStrategy
import app.sdk.core.logging.registry.LoggerRegistry
import inbox.json.InboxMessageJson

internal class WebViewMessageBus : MessageBus2 {

    /**
     * Lazy delegates defer reading each strategy INSTANCE until the first call that uses it.
     */
    private val handshakeStrategy by lazy {
        HandshakeExecutionStrategy.INSTANCE
    }
    private val postStrategy by lazy {
        PublishExecutionStrategy.INSTANCE
    }
    private val subscriptionStrategy by lazy {
        SubscribeExecutionStrategy.INSTANCE
    }

    /**
     * Only register sets this and only unregister clears it; every outgoing call checks it for
     * null first.
     */
    internal var host: WebView? = null

    /**
     * The listener is also set on the shared NativeBridge, which receives the JavaScript
     * calls. Setting null here clears it there as well.
     */
    override fun setOnEvent(eventListener: EventListener?) {
        NativeBridge.onEvent = eventListener
    }

    override fun handshake() {
        host?.let {
            handshakeStrategy.execute(it)
            LoggerRegistry.logger.d("JS", "Message bus performs handshake")
        } ?: LoggerRegistry.logger.d("JS", "Message bus handshake failed - webView is null")
    }

    override fun publish(message: EventMessage) {
        host?.let {
            // The message is serialized once, and the same JSON string is both executed and
            // logged.
            val json = InboxMessageJson.INSTANCE.serialize(message)
            postStrategy.execute(it, json)
            LoggerRegistry.logger.d("JS", "Message bus publishes action: ${message.topic} with data: $json")
        } ?: LoggerRegistry.logger.d("JS", "Message bus publish failed - webView is null")
    }

    /**
     * Wraps the pair in an EventMessage with a null third argument and reuses the main publish.
     */
    fun publish(action: String, payload: String) = publish(EventMessage(action, payload, null))

    override fun register(webView: WebView) {
        webView.addJavascriptInterface(NativeBridge, SdkConfigHolder.config.jsBridgeName)
        host = webView
        LoggerRegistry.logger.d("LIFECYCLE", "Message bus registered")
    }

    override fun subscribe(vararg topics: String) {
        // Unlike handshake and publish, a null host skips every topic without logging.
        host?.let { webView ->
            topics.forEach {
                subscriptionStrategy.execute(webView, it)
                LoggerRegistry.logger.d("JS", "Message bus subscribes for action: $it")
            }
        }
    }

    override fun unregister() {
        // Removes the interface under the name configured now, which matches the one used in
        // register only if the config is unchanged.
        host?.removeJavascriptInterface(SdkConfigHolder.config.jsBridgeName)
        host = null
        setOnEvent(null)
        LoggerRegistry.logger.d("LIFECYCLE", "Message bus unregistered")
    }

}
