/*
 * Extension functions that restyle a Snackbar in place and return it, so calls can be chained.
 */
package g.g.q.snackbar

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import support.resources.R

fun Snackbar.applyDefaultStyle(): Snackbar {
    val contentColorWhite = ContextCompat.getColor(context, R.color.whui_color_monochrome_white)
    setTextColor(contentColorWhite)
    // Expects the root view's first child to be a SnackbarContentLayout; otherwise the cast throws
    // ClassCastException.
    val actionView = ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
    actionView.setTextColor(contentColorWhite)
    setBackgroundResource(R.drawable.snackbar_background)
    return this
}

fun Snackbar.disableSwipe(): Snackbar {
    // With this behavior, canSwipeDismissView returns false.
    this.behavior = SwipeDisabledBehavior()
    return this
}

fun Snackbar.setBackgroundResource(drawableRes: Int) =
        view.setBackgroundResource(drawableRes)

/**
 * The safe call skips coloring when no snackbar_text view exists.
 */
fun Snackbar.setTextColor(color: Int) =
        this.view.findViewById<TextView>(R.id.snackbar_text)?.setTextColor(color)
