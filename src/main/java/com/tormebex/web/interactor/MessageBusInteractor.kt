/*
 * Adapts MessageBus to the PubSubBus interface for an SDK WebView, sending subscription, publish
 * and registration calls to one lazily created bus. Page loads and reloads call reconnect on the
 * bus first and then load. startInteracting registers the base subscribers from
 * SubscribersProviderFactory, which are built from the deposit and interceptor callbacks.
 */
package com.tormebex.web.interactor

import app.interception.Interceptor
import app.pubsub.PubSubBus
import app.pubsub.subscribers.SubscribersProviderFactory
import com.tormebex.nsdk.webview.WebView
import com.tormebex.web.messagebus.MessageBus

internal class MessageBusInteractor(
  private val initialUrl: String,
  private val headers: Map<String, String>,
  private val webView: WebView,
  private val onFirstTimeDepositEvent: () -> Unit,
  private val addUrlInterceptor: (Interceptor) -> Unit
) : PubSubBus {

  /**
   * Computed once, on first access, with no synchronization. The map keys are topics, and each
   * value is the array of handlers for that topic.
   */
  private val baseSubscribers: Map<String, Array<(String, Map<String, String>) -> Unit>> by lazy(LazyThreadSafetyMode.NONE) {
    SubscribersProviderFactory.getSubscribersProvider(
      onFirstTimeDepositEvent,
      addUrlInterceptor
    ).subscribers
  }

  private val messageBus by lazy(LazyThreadSafetyMode.NONE) { MessageBus(webView) }

  override fun addSubscriber(subscriber: Pair<String, Array<(String, Map<String, String>) -> Unit>>) {
    messageBus.addSubscriber(subscriber)
  }

  override fun loadUrl(url: String, headers: Map<String, String>) {
    webView.apply {
      // Reconnects the bus before the new page starts loading. Inside apply, url and headers are
      // this method's parameters, and loadUrl is the WebView's.
      messageBus.reconnect()
      loadUrl(url, headers)
    }
  }

  override fun publish(topic: String, payload: String) {
    messageBus.publish(topic, payload)
  }

  override fun reconnect() {
    messageBus.reconnect()
  }

  override fun registerSubscribers(subscriber: Map<String, Array<(String, Map<String, String>) -> Unit>>) {
    // Each topic goes through addSubscriber, so a topic that is already present has its handler
    // array replaced.
    subscriber.entries.forEach {
      addSubscriber(it.key to it.value)
    }
  }

  override fun register() {
    messageBus.register()
  }

  override fun reload() {
    webView.apply {
      messageBus.reconnect()
      // Inside apply, url and reload() refer to the WebView. If no page has loaded yet, so url is
      // null, it loads initialUrl with the constructor headers instead.
      if (url != null) {
        reload()
      } else {
        loadUrl(initialUrl, headers)
      }
    }
  }

  override fun removeSubscriber(subscriber: Pair<String, Array<(String, Map<String, String>) -> Unit>>) {
    messageBus.removeSubscriber(subscriber)
  }

  override fun startInteracting() {
    registerSubscribers(baseSubscribers)
  }

  override fun unregister() {
    messageBus.unregister()
  }

  fun handshake() {
    messageBus.handshake()
  }

}
