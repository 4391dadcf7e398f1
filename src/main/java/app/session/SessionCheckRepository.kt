package app.session

/**
 * Holds the account number last reported for the session and tells the registered listeners
 * each time it is set.
 */
object SessionCheckRepository : SessionObserverRegistry {

    private val listeners = mutableListOf<AccountNumberListener>()

    /**
     * Empty until first set.
     */
    var accountNumber: String = ""
        set(value) {
            field = value
            // Called on every set, even with an unchanged value. It iterates a copy, so a listener
            // may unregister while being notified.
            listeners.toList().forEach { it.onAccountNumberReceived(value) }
        }

    override fun registerSessionObserver(listener: AccountNumberListener) {
        // A listener registered twice is notified twice.
        listeners.add(listener)
    }

    override fun unregisterSessionObserver(listener: AccountNumberListener) {
        listeners.remove(listener)
    }
}
