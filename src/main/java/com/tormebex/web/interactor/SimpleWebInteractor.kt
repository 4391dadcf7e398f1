/*
 * Implements PubSubBus for a platform WebView that has no message bus. The subscription, publish
 * and registration methods do nothing, while loading and reloading go straight to the WebView.
 * startInteracting only sends DefaultAction on the shared observable, which is the same action
 * MessageBus sends once its bus is ready.
 */
package com.tormebex.web.interactor

import android.webkit.WebView
import app.pubsub.PubSubBus
import app.pubsub.observer.Action

internal class SimpleWebInteractor(
  private val initialUrl: String,
  private val headers: Map<String, String>,
  private val webView: WebView
) : PubSubBus {

  private val interactorObservable by lazy {
    WebInteractorObservableProvider.interactorObservable
  }

  override fun addSubscriber(subscriber: Pair<String, Array<(String, Map<String, String>) -> Unit>>) {

  }

  override fun loadUrl(url: String, headers: Map<String, String>) {
    webView.loadUrl(url, headers)
  }

  override fun publish(topic: String, payload: String) {

  }

  override fun reconnect() {

  }

  override fun register() {

  }

  /**
   * Reloads the current page, or loads initialUrl with the constructor headers when the WebView
   * has no URL yet.
   */
  override fun reload() {
    webView.apply {
      if (url != null) {
        reload()
      } else {
        loadUrl(initialUrl, headers)
      }
    }
  }

  override fun registerSubscribers(
    subscriber: Map<String, Array<(String, Map<String, String>) -> Unit>>
  ) {
  }

  override fun removeSubscriber(subscriber: Pair<String, Array<(String, Map<String, String>) -> Unit>>) {

  }

  override fun startInteracting() {
    interactorObservable.notifyObservers(Action.DefaultAction)
  }

  override fun unregister() {

  }

  fun handshake() {

  }

}
