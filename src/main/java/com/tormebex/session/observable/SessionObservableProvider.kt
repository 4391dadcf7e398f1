/*
 * Exposes the shared session observable only through the public SessionObservable type.
 */
package com.tormebex.session.observable

import com.tormebex.session.provider.SessionProvider

object SessionObservableProvider {
    val sessionObservable: SessionObservable
        get() = SessionProvider.sessionStateObservable
}
