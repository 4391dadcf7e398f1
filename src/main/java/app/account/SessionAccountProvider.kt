/*
 * Turns session events into UserAccountData updates for registered observers: a received account
 * number and a NOT_LOGGED_IN state both go through onNewAccountNumber. The two session listeners
 * are attached when the first observer is added and detached when the last one is removed, so
 * events are handled only while someone is listening.
 */
package app.account

import app.session.AccountNumberListener
import app.session.SessionObserverRegistry
import com.tormebex.session.observable.SessionObservable
import com.tormebex.session.observable.State

internal class SessionAccountProvider(
    private val sessionObservable: SessionObservable,
    private val sessionCheckObservable: SessionObserverRegistry
) : SessionObservable2 {

    private var currentAccount: UserAccountData? = null
    private val observers: MutableList<UserAccountObserver> = mutableListOf()

    private val sessionListener: AccountNumberListener = object : AccountNumberListener {
        override fun onAccountNumberReceived(accountNumber: String) {
            onNewAccountNumber(accountNumber)
        }
    }

    // A logout clears the account number
    private val stateListener = { state: State ->
        when (state) {
            State.NOT_LOGGED_IN -> onNewAccountNumber("")
            else -> {}
        }
    }

    /**
     * Comparison uses data-class equality, so a repeated number notifies no one. A second logout
     * also notifies no one, because the first one already set an empty number.
     */
    private fun onNewAccountNumber(accountNumber: String) {
        val account = UserAccountData(accountNumber)
        if (account != currentAccount) {
            currentAccount = account
            observers.forEach { it.onNewUserAccountData(account) }
        }
    }

    /**
     * A new observer is not sent the current account; it waits for the next change.
     */
    override fun addObserver(observer: UserAccountObserver) {
        observers.add(observer)
        // Subscribing only when the count goes from 0 to 1 registers each listener once, however
        // many observers join.
        if (observers.size == 1) {
            sessionObservable.observe(stateListener)
            sessionCheckObservable.registerSessionObserver(sessionListener)
        }
    }

    override fun removeObserver(observer: UserAccountObserver) {
        observers.remove(observer)
        if (observers.isEmpty()) {
            sessionObservable.removeObserver(stateListener)
            sessionCheckObservable.unregisterSessionObserver(sessionListener)
        }
    }
}
