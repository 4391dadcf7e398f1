package app.dispatch

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity argument is accepted but not stored.
 */
class EventDispatcher(activity: AppCompatActivity) {
    // Dispatching is a no-op here
    fun startDispatching() {}

    fun stopDispatching() {}
}
