package account

import app.observer.ChangeObserver

/**
 * Only forwards to setupAccount, so each call puts the new message bus into the account
 * configuration already set, keeping the rest and the pin configuration.
 */
fun setLoginSubject(loginSubject: ChangeObserver) {
    setupAccount(loginSubject)
}
