package who.whbase.listener

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ui.keyboard.KeyboardVisibilityListener
import ui.keyboard.getActivityRoot

/**
 * A class that can be used to receive callbacks when the software keyboard show or hide state is changed.
 * It is registered on the ON_RESUME lifecycle event and unregistered on the ON_PAUSE lifecycle event.
 *
 *
 * It registers and unregisters a ViewTreeObserver.OnGlobalLayoutListener on the activity root view.
 */
class KeyboardStateLifecycleObserver
/**
 * @param activity A reference to the activity whose keyboard state to track.
 * @param onStateChanged The listener to be notified of keyboard state changes. When the new state parameter is true,
 * the keyboard is visible, false when not.
 */
(private val activity: Activity, onStateChanged: (Boolean) -> Unit) : LifecycleObserver {

  // One listener instance is kept so the exact object added on resume is the one removed on pause.
  private val layoutListener = KeyboardVisibilityListener(activity, onStateChanged)

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun registerListener() {
    // Adding on every resume relies on the matching removal in pause to avoid duplicate callbacks.
    activity.getActivityRoot().viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun unregisterListener() {
    // Must use the same root view's observer that the listener was added to, or removal has no
    // effect.
    activity.getActivityRoot().viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
  }
}
