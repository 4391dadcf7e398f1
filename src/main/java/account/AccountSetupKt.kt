package account

import app.observer.ChangeObserver

/**
 * Only forwards to setupAccount, so each call repeats the whole account and pin configuration.
 */
fun setLoginSubject(loginSubject: ChangeObserver) {
    setupAccount(loginSubject)
}
