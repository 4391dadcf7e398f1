/*
 * Once the first playback ends, switches the Lottie view to loop a fixed frame range forever.
 */
package com.tormebex.networkerror.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.airbnb.lottie.LottieDrawable
import com.tormebex.networkerror.widget.LottieImageView

internal class LoopAnimationListener(private val view: LottieImageView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Detaches itself first so this switch happens only once.
        view.removeAnimatorListener(this)
        view.setMinAndMaxFrame(150, 550)
        view.repeatCount = LottieDrawable.INFINITE
        view.playAnimation()
    }
}
