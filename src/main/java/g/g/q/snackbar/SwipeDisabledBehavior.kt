package g.g.q.snackbar

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar

class SwipeDisabledBehavior : BaseTransientBottomBar.Behavior() {

    /**
     * Returning false keeps the snackbar from being dismissed by swipe.
     */
    override fun canSwipeDismissView(child: View): Boolean {
        // swiping the snackbar away is disabled
        return false
    }
}
