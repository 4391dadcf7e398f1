package ui.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

fun Activity.getActivityRoot(): View {
    // Returns the first child of the content frame, so it throws if the layout is not set yet.
    return (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
}

// The keyboard counts as shown when the hidden part exceeds 15% of the root view height.
fun Activity.isKeyboardVisible() : Boolean {
    val rect = Rect()
    val activityRoot = getActivityRoot()
    activityRoot.getWindowVisibleDisplayFrame(rect)
    val location = IntArray(2)
    (findViewById<View>(android.R.id.content) as ViewGroup).getLocationOnScreen(location)
    val heightDefault = activityRoot.rootView.height
    // The content view's top offset is subtracted so status bar space does not count as keyboard.
    // Example: root 2000, visible 1100, offset 80 gives 820 hidden, over 300, so visible.
    val visible = (heightDefault - rect.height() - location[1]) > heightDefault * 0.15
    return visible
}
