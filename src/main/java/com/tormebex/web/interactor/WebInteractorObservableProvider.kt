/*
 * Holds one process-wide ActionBus, created on first use, through which the interactors and
 * MessageBus send actions.
 */
package com.tormebex.web.interactor

import app.pubsub.observer.ActionBus
import app.pubsub.observer.ObserverRegistry

object WebInteractorObservableProvider {
  private val webInteractorObservable: ObserverRegistry by lazy { ActionBus() }

  val interactorObservable get() = webInteractorObservable
}
