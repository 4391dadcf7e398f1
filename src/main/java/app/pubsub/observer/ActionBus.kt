/*
 * Keeps observer callbacks and calls each one, in registration order, with every action given to
 * notifyObservers.
 */
package app.pubsub.observer

class ActionBus : ObserverRegistry {
    private val observers: MutableList<(Action) -> Unit> = mutableListOf()

    override fun registerObserver(observer: (Action) -> Unit) {
        // A callback already in the list is skipped, so it runs once per notification.
        if (!observers.contains(observer))
            observers.add(observer)
    }

    override fun notifyObservers(action: Action) {
        observers.forEach { it(action) }
    }

    override fun unregisterObserver(observer: (Action) -> Unit) {
        observers.remove(observer)
    }
}
