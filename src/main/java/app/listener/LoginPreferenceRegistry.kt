/*
 * Holds only weak references to a preference publisher and a listener cleaner, so registering them
 * does not keep them alive. Unsubsribe stops preference publishing, cleans the listeners and
 * clears the message bus holder, skipping any reference that is unset or already collected.
 */
package app.listener

import account.MessageBusHolder
import java.lang.ref.WeakReference

object LoginPreferenceRegistry {

    private var loginPreferenceListenerCleaner: WeakReference<Cleanable>? = null

    private var loginPreferencesPublisher: WeakReference<PreferencePublisher>? = null

    internal fun setLoginPreferenceListenerCleaner(loginPreferenceListenerCleaner: Cleanable) {
        this.loginPreferenceListenerCleaner = WeakReference(loginPreferenceListenerCleaner)
    }

    internal fun setLoginPreferencesPublisher(loginPreferencesPublisher: PreferencePublisher) {
        this.loginPreferencesPublisher = WeakReference(loginPreferencesPublisher)
    }

    fun unsubsribe() {
        loginPreferencesPublisher?.get()?.unsubscribeFromPreferenceChange()
        loginPreferenceListenerCleaner?.get()?.cleanListeners()
        MessageBusHolder.clear()
    }
}
