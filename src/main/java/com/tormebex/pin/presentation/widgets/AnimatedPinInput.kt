package com.tormebex.pin.presentation.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.core.view.children
import app.convert.NoOpProxies
import app.core.pin.R
import app.core.pin.presentation.widget.ErrorAnimationListener
import app.core.pin.presentation.widget.SuccessAnimationListener
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.tormebex.pin.presentation.widgets.PinView.PinInputListener

/**
 * Animated version of the PIN input widget.
 *
 * Uses animated dashes on enter of digits and logo as success state.
 * Use [pinInputListener] like you do for [PinView].
 *
 * **XML attributes**
 *
 * There are no XML attributes to fine tune the behaviour of [AnimatedPinInput] right now.
 *
 * @see [setPin]
 * @see [PinView]
 */
class AnimatedPinInput @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 18dp gap to the right of every dot except the last, converted to pixels for the current
     * density.
     */
    private val dotSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f,
            context.resources.displayMetrics).toInt()

    /**
     * Index of the next dot to animate, ranging over 0..PIN_SIZE; setPin and clearPinWithAnimation
     * keep it equal to pin.length.
     */
    private var currentDotIndex: Int = 0

    /**
     * Fails when currentDotIndex equals PIN_SIZE, since no child exists at that index; setPin
     * refuses to grow beyond PIN_SIZE, so this is never read then.
     */
    private val currentDot: LottieAnimationView
        get() = dotsContainer.getChildAt(currentDotIndex) as LottieAnimationView

    private val dotsContainer: LinearLayout
    private val resultAnimation: LottieAnimationView
    internal val successDrawable = LottieDrawable()
    internal val errorDrawable = LottieDrawable()

    var pin: String
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) private set
    var pinInputListener: PinInputListener

    init {
        pin = ""
        pinInputListener = NoOpProxies.noOpOf(PinInputListener::class.java)

        dotsContainer = LinearLayout(context)
        resultAnimation = LottieAnimationView(context)

        dotsContainer.apply {
            generateViewId().let { id = it }
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
            // 10dp top padding, converted to pixels.
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt().let {
                setPadding(0, it, 0, 0)
            }
        }

        for (i in 0 until PIN_SIZE) {
            // The last dot gets no right padding, so no spacing trails the row.
            val moreThanLastDot = i < PIN_SIZE - 1
            LottieAnimationView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                if (moreThanLastDot) {
                    setPadding(0, 0, dotSpacing, 0)
                }
                setAnimation("dash_to_dot.json")
                dotsContainer.addView(this)
            }
        }

        addView(dotsContainer)

        resultAnimation.apply {
            id = R.id.pin_result_animation
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            visibility = View.GONE
        }
        addView(resultAnimation)

        // The compositions load asynchronously, and the listeners receive them once loaded.
        LottieCompositionFactory.fromAsset(context, "finish_to_check.json")
                .addListener(SuccessAnimationListener(this))
        LottieCompositionFactory.fromAsset(context, "finish_to_error.json")
                .addListener(ErrorAnimationListener(this))
    }

    /**
     * Reacts to digits update.
     *
     * Ignores strings longer than [PIN_SIZE] digits; otherwise it [animateDot] for the added
     * or removed digit and notifies its [pinInputListener] of the new PIN.
     */
    fun setPin(newPin: String) {
        // Only one dot is animated per call, even when several characters change at once; the
        // index then follows the new length. Equal length is a no-op, and the listener is not
        // notified.
        when {
            newPin.length > PIN_SIZE -> return
            // Animates the dot at the old index first and then advances, so a 0-length pin growing
            // to 1 plays dot 0.
            newPin.length > pin.length -> {
                animateDot()
                incrementCurrentDotIndex()
            }
            // The index steps back before the reverse animation, so removing the fourth digit
            // replays dot 3 from its end.
            newPin.length < pin.length -> {
                decrementCurrentDotIndex()
                animateDot(progress = 1f, speed = -1f)
            }
            else -> return
        }
        pin = newPin
        currentDotIndex = newPin.length
        pinInputListener.onPinInputChanged(newPin)
    }

    /**
     * Resets animations and clears [pin]. Notifies its [pinInputListener].
     */
    fun clearPinWithAnimation() {
        showPin()
        // Every dot plays in reverse, including dots that never played forward.
        val dotAnimationViews = dotsContainer.children.map { it as LottieAnimationView }
        dotAnimationViews.forEach { animation ->
            animation.apply {
                // we are resuming from finished states, so the progress needs to play backwards
                progress = 1f
                speed = -1f
                playAnimation()
            }
        }
        // Index and pin are reset together to keep the currentDotIndex == pin.length relation.
        currentDotIndex = 0
        pin = ""
        pinInputListener.onPinInputChanged(pin)
    }

    /**
     * Displays a success animation on the widget.
     *
     * @param resultAnimationEndAction to be run on animation finished state.
     */
    fun showSuccess(resultAnimationEndAction: () -> Unit) {
        playResultAnimation(successDrawable, resultAnimationEndAction)
    }

    /**
     * Displays an error animation on the widget.
     *
     * @param resultAnimationEndAction to be run on animation finished state.
     */
    fun showError(resultAnimationEndAction: () -> Unit) {
        playResultAnimation(errorDrawable, resultAnimationEndAction)
    }

    /**
     * Reverts back to its normal state from possibly running finished states.
     * @see[showSuccess]
     * @see[showError]
     */
    fun showPin() {
        resultAnimation.visibility = View.GONE
        dotsContainer.visibility = View.VISIBLE
    }

    private fun incrementCurrentDotIndex() {
        // The index may reach PIN_SIZE, one past the last dot, which marks a full pin.
        if (currentDotIndex < PIN_SIZE) {
            ++currentDotIndex
        }
    }

    private fun decrementCurrentDotIndex() {
        if (currentDotIndex > 0) {
            --currentDotIndex
        }
    }

    private fun animateDot(
            dot: LottieAnimationView? = currentDot,
            progress: Float = 0f,
            speed: Float = 1f
    ) {
        // The default is currentDot; the non-null assertion only fails if null is passed
        // explicitly.
        dot!!.apply {
            this.progress = progress
            this.speed = speed
            playAnimation()
        }
    }

    private fun playResultAnimation(
            resultAnimationDrawable: LottieDrawable,
            resultAnimationEndAction: () -> Unit
    ) {
        // INVISIBLE rather than GONE keeps the dots' layout space, so the widget does not resize
        // while the result animation shows.
        dotsContainer.visibility = View.INVISIBLE
        resultAnimation.apply {
            visibility = View.VISIBLE
            setImageDrawable(resultAnimationDrawable)
            resultAnimationDrawable.apply {
                // A new listener is added on every call; AnimationEndListener clears them all
                // after the first end.
                addAnimatorListener(AnimationEndListener(resultAnimationDrawable, resultAnimationEndAction))
                // Restarts from the beginning in case a previous result animation left the
                // drawable at its end.
                progress = 0f
                playAnimation()
            }
        }
    }

    class AnimationEndListener(private val drawable: LottieDrawable, private val function: () -> Unit) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            // All animator listeners are removed after the action runs, so each end action fires
            // at most once.
            function()
            drawable.removeAllAnimatorListeners()
        }
    }

    companion object {
        private const val PIN_SIZE = 4
    }
}
