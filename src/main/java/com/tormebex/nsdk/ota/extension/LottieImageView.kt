/*
 * A Lottie view whose playback speed comes from the system animator duration scale, not from
 * callers. updateSpeed is the only path to the parent's setSpeed. It runs at construction, when
 * the window regains focus, and whenever the private reversed flag changes. playAnimationReversed
 * sets that flag, which negates the speed, and a one-shot listener clears it when the run ends.
 */
package com.tormebex.nsdk.ota.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class LottieImageView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        updateSpeed()
    }

    private var isReversed = false
    private fun setReversed(reversed: Boolean) {
        this.isReversed = reversed
        updateSpeed()
    }

    private val systemAnimationScale: Float
        get() = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f)

    private val systemAnimationSpeed: Float
        get() = if (systemAnimationScale != 0.0f) 1 / systemAnimationScale else 0.0f

    fun updateSpeed() {
        super.setSpeed(systemAnimationSpeed * if (isReversed) -1f else 1f)
    }

    // Speed follows the system animator scale; external changes are ignored.
    override fun setSpeed(speed: Float) {}
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) updateSpeed()
    }

    fun playAnimationReversed() {
        setReversed(true)
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeAnimatorListener(this)
                setReversed(false)
            }
        })
        playAnimation()
    }
}
