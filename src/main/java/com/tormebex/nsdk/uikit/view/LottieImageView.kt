/*
 * Ties a Lottie animation's playback speed to the system animator duration scale. The speed is
 * recalculated when the view is created, when its window regains focus, and whenever the reverse
 * flag changes. Speed requests from outside are ignored. playAnimationReversed plays once at
 * negative speed, then a one-shot listener restores forward playback.
 */
package com.tormebex.nsdk.uikit.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.provider.Settings
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView

/**
 * A Lottie animation view whose speed follows the system animator duration scale.
 */
open class LottieImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LottieAnimationView(context, attrs, defStyle) {

    private var reversed = false

    init {
        updateSpeed()
    }

    private val systemAnimationScale: Float
        get() {
            return Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        }

    /**
     * The speed is the inverse of the scale: a scale of 2 gives 0.5 and a scale of 0.5 gives 2. A
     * scale of 0 means animations are off, so it maps to speed 0 rather than dividing by zero.
     */
    private val systemAnimationSpeed: Float
        get() {
            val systemAnimationsOff = systemAnimationScale == 0f

            return if (systemAnimationsOff) 0f
            else 1 / systemAnimationScale
        }

    /**
     * Calls from callers or the superclass cannot replace the derived speed, because only
     * updateSpeed writes it, through super.setSpeed.
     */
    override fun setSpeed(speed: Float) {
        // do nothing, we calculate the speed
    }

    private fun setReversed(value: Boolean) {
        reversed = value
        updateSpeed()
    }

    fun updateSpeed() {
        super.setSpeed(
            if (reversed) -systemAnimationSpeed else systemAnimationSpeed
        )
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // The scale is read again on refocus, because the user may have changed it in system
        // settings while the window was in the background.
        if (hasWindowFocus) updateSpeed()
    }

    fun playAnimationReversed() {
        setReversed(true)

        // The listener is registered before playback starts so the end event is caught. It removes
        // itself so it fires only once, then switches back to forward speed.
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeAnimatorListener(this)
                setReversed(false)
            }
        })

        playAnimation()
    }
}
