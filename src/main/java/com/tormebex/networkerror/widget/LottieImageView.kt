/*
 * A Lottie view whose playback speed follows the system animator duration scale, and is negated
 * while a reversed play runs. Outside setSpeed calls are ignored. Speed is re-read on init,
 * whenever the view regains window focus and whenever the reversed flag flips.
 */
package com.tormebex.networkerror.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class LottieImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    private var isReversed: Boolean = false
        set(value) {
            field = value
            updateSpeed()
        }

    init {
        updateSpeed()
    }

    private val systemAnimationScale: Float
        get() = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f)

    private val systemAnimationSpeed: Float
        get() = if (systemAnimationScale != 0.0f) 1 / systemAnimationScale else 0.0f

    fun updateSpeed() {
        super.setSpeed(if (isReversed) -systemAnimationSpeed else systemAnimationSpeed)
    }

    override fun setSpeed(speed: Float) { /*don't allow to set speed manually*/
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) updateSpeed()
    }

    fun playAnimationReversed() {
        isReversed = true
        // The listener removes itself at the end, so the flag resets once and listeners don't pile
        // up across calls.
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeAnimatorListener(this)
                isReversed = false
            }
        })
        playAnimation()
    }
}
