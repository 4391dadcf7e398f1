package app.animation2

import app.animation2.LottieAnimationUtils.setupSystemSpeed
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Stops the current animation of [animationView] and shows [nextAnimationDrawable],
 * adjusted to the system animation speed.
 */
internal fun startNextAnimation(animationView: LottieAnimationView, nextAnimationDrawable: LottieDrawable) {
    // Listeners are detached first so the old animation's cancel does not reach them.
    animationView.removeAllAnimatorListeners()
    animationView.cancelAnimation()
    // The speed is applied before the drawable is attached, so it never runs at the default speed.
    setupSystemSpeed(nextAnimationDrawable, animationView.context)
    animationView.setImageDrawable(nextAnimationDrawable)
}
