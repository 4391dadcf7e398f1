/*
 * Keeps one LoginMessageBus for each ChangeObserver. Init builds a new bus only when the subject
 * differs from the stored one. Get throws until init has run, and clear resets both so that the
 * next init rebuilds.
 */
package account

import account.events.EventBus
import app.observer.ChangeObserver

internal object MessageBusHolder {

    private var loginSubject: ChangeObserver? = null
    private var messageBus: LoginMessageBus? = null

    fun clear() {
        loginSubject = null
        messageBus = null
    }

    fun init(loginSubject: ChangeObserver) {
        val currentLoginSubject = this.loginSubject
        if (currentLoginSubject == null || currentLoginSubject != loginSubject) {
            this.loginSubject = loginSubject
            this.messageBus = LoginMessageBus(loginSubject)
        }
    }

    fun get(): EventBus = messageBus ?: throw IllegalArgumentException("Call init first!")
}
