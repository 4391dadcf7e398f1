/*
 * Forwards the account number from each new user account data event to onAccountNumberChanged
 * while the owning lifecycle is alive. One observer instance is added to the session observable on
 * ON_CREATE, and that same instance is removed on ON_DESTROY, so the observable keeps no reference
 * after destruction. The secondary constructor gets the observable from its factory.
 */
package com.tormebex.useraccount.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.account.SessionObservable2
import app.account.UserAccountData
import app.account.UserAccountObserver

class UserAccountNumberChangeLifecycleObserver(
    private val onAccountNumberChanged: ((String) -> Unit),
    private val userAccountDataObservable: SessionObservable2
) : LifecycleObserver {

    private val accountDataObserver: UserAccountObserver = object : UserAccountObserver {
        override fun onNewUserAccountData(userAccountData: UserAccountData) {
            onAccountNumberChanged(userAccountData.accountNumber)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun subscribeToAccountDataChange() {
        userAccountDataObservable.addObserver(accountDataObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unsubscribeFromAccountDataChange() {
        userAccountDataObservable.removeObserver(accountDataObserver)
    }

    constructor(onAccountNumberChanged: (String) -> Unit) : this(
        onAccountNumberChanged,
        SessionObservable2.FACTORY.create()
    )
}
