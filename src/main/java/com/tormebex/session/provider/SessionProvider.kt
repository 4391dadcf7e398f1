/*
 * Holds the single shared SessionStateObservable that SessionObservableProvider hands out.
 */
package com.tormebex.session.provider

import com.tormebex.session.SessionStateObservable

internal object SessionProvider {
    val sessionStateObservable = SessionStateObservable()
}
