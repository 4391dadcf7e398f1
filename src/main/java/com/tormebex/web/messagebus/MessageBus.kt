/*
 * Connects an SDK WebView to a message bus and routes incoming events to handler arrays kept per
 * topic. register installs a status callback and schedules a timeout. When the status is READY, it
 * cancels the timeout, attaches the event listener, subscribes every known topic and posts
 * MessageBusAction followed by DefaultAction. If the timeout fires first, it unregisters both the
 * bus and the status provider and posts IdleAction. Handlers and notifications run through post,
 * which by default queues them on the WebView.
 */
package com.tormebex.web.messagebus

import app.event2.EventListener
import app.event2.MessageBus2
import app.event.message.EventMessage
import app.license.type.WebViewStatusBridge
import app.license.type.WebViewStatusProvider
import app.pubsub.observer.Action
import app.webview.timeout.TimeoutScheduler
import app.webview.timeout.WebViewTimeoutScheduler
import com.tormebex.nsdk.messagebus.WebViewMessageBus
import com.tormebex.nsdk.messagebusstatus.model.Status
import com.tormebex.nsdk.webview.WebView
import com.tormebex.web.interactor.WebInteractorObservableProvider

class MessageBus(
  private val webView: WebView,
  private val subscribers: MutableMap<String, Array<(String, Map<String, String>) -> Unit>> =
    mutableMapOf(),
  private val messageBus: MessageBus2 = WebViewMessageBus(),
  private val statusProvider: WebViewStatusBridge = WebViewStatusProvider(),
  private val timeoutHandler: TimeoutScheduler = WebViewTimeoutScheduler(webView),
  private val post: (() -> Unit) -> Unit = { webView.post { it() } }
) {

  private val interactorObservable by lazy {
    WebInteractorObservableProvider.interactorObservable
  }

  // Events for topics with no stored handlers are ignored. Handlers are invoked inside post, so by
  // default they run from the WebView's queue.
  private val handleEvent = object : EventListener {
    override fun onEvent(topic: String, data: String, headers: Map<String, String>) {
      post {
        subscribers[topic]?.forEach {
          it(data, headers)
        }
      }
    }
  }

  // Adding a topic a second time replaces its handlers. The topic is subscribed at once, and again
  // on READY together with all the other keys.
  fun addSubscriber(subscriber: Pair<String, Array<(String, Map<String, String>) -> Unit>>) {
    subscribers[subscriber.first] = subscriber.second
    messageBus.subscribe(subscriber.first)
  }

  fun handshake() {
    messageBus.handshake()
  }

  fun publish(topic: String, payload: String, headers: Map<String, String> = mapOf()) {
    messageBus.publish(EventMessage(topic, payload, headers))
  }

  fun reconnect() {
    // onStatusChanged is set only by register. So the first call does a full register, and later
    // calls ask the status provider to reconnect.
    if (statusProvider.onStatusChanged != null) {
      statusProvider.reconnect()
    } else {
      register()
    }
  }

  fun register() {
    statusProvider.onStatusChanged = {
      if (it == Status.READY) {
        timeoutHandler.cancel()
        messageBus.setOnEvent(handleEvent)
        // Also covers topics that were added before the bus became ready.
        messageBus.subscribe(*subscribers.keys.toTypedArray())
        post {
          interactorObservable.notifyObservers(Action.MessageBusAction(this@MessageBus))
          interactorObservable.notifyObservers(Action.DefaultAction)
        }
      }
    }

    // If the bus does not report ready in time, drop it and report idle.
    timeoutHandler.apply {
      // Runs only if READY has not cancelled the timer first.
      onTimeout = {
        messageBus.unregister()
        statusProvider.unregister(webView)
        post {
          interactorObservable.notifyObservers(Action.IdleAction)
        }
      }
      schedule()
    }

    // The callback and the timeout are set before these calls, so both are in place when
    // registration begins.
    messageBus.register(webView)
    statusProvider.register(webView)
  }

  fun removeSubscriber(subscriber: Pair<String, Array<(String, Map<String, String>) -> Unit>>) {
    // Only the local handlers are removed, and the bus keeps the topic subscribed. Any later
    // events for that topic find no handlers and are skipped by handleEvent.
    subscribers.remove(subscriber.first)
  }

  fun unregister() {
    // Cancelling the timer first keeps onTimeout from firing after an explicit unregister.
    timeoutHandler.cancel()
    messageBus.unregister()
    statusProvider.unregister(webView)
  }
}
