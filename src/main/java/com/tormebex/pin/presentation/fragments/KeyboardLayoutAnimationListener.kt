package com.tormebex.pin.presentation.fragments

import android.view.View
import android.view.animation.Animation
import com.tormebex.pin.presentation.widgets.NumericKeyboardView

/**
 * A [Animation.AnimationListener] that sets the Visibility of [NumericKeyboardView] to gone at the
 * completion of the Animation.
 *
 * @param view [NumericKeyboardView] that is currently being animated.
 */
class KeyboardLayoutAnimationListener(private val view: NumericKeyboardView) : Animation.AnimationListener {
    /**
     * No action is needed on repeat or start; only the end of the animation matters.
     */
    override fun onAnimationRepeat(animation: Animation?) {
    }

    /**
     * Hiding the view only after the animation finishes keeps the keyboard visible while it
     * animates out.
     */
    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
