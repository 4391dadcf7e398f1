/*
 * Turns global layout passes into keyboard show and hide callbacks. It calls onStateChanged only
 * when isKeyboardVisible gives a different answer from the last one seen.
 */
package ui.keyboard

import android.app.Activity
import android.view.ViewTreeObserver

class KeyboardVisibilityListener(
    private val activity: Activity,
    private val onStateChanged: (isVisible: Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Starts false, so a first layout with the keyboard hidden reports nothing.
     */
    private var keyboardVisible = false

    override fun onGlobalLayout() {
        val visible = activity.isKeyboardVisible()
        if (visible != keyboardVisible) {
            keyboardVisible = visible
            onStateChanged(visible)
        }
    }
}
