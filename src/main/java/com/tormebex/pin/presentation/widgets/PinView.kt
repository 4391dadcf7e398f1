/*
 * Builds a PIN entry widget by inflating a layout that holds an animated PIN input and a
 * text-switching label, then reading vibration options from XML attributes. Callers run animations
 * through animate(), which passes completion callbacks on to the inner input or to a shake
 * animation. Callers also drive the label with localized messages and toggle visibility. The input
 * listener is stored only on the inner input.
 */
package com.tormebex.pin.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.device.ServiceFactories
import pin.resources.R.anim as ResourceAnimations
import pin.resources.R.color as ResourceColors
import pin.resources.R.layout as ResourceLayouts
import pin.resources.R.string as ResourceStrings
import pin.resources.R.styleable as ResourceStyleable
import com.tormebex.pin.presentation.model.PinInputMessage
import kotlin.NoWhenBranchMatchedException
import pin.resources.R

class PinView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val vibrationService = ServiceFactories.vibrationService()
    /**
     * These defaults apply only until init reads the XML attributes, which fall back to the same
     * values when an attribute is absent.
     */
    private var vibrationLength = 500
    private var shouldVibrate = false
    /**
     * Looked up by id on every access, so this resolves only after the layout has been inflated in
     * init.
     */
    private val pinInput: AnimatedPinInput get() = findViewById(R.id.pinInput)
    private val pinInputLabel: TextSwitcher get() = findViewById(R.id.pinInputLabel)

    init {
        inflate(context, ResourceLayouts.view_pin_input, this)

        // Values are read and then the typed array is recycled, so it must not be touched
        // afterwards.
        val styleAttributes = context.obtainStyledAttributes(attrs, ResourceStyleable.PinView)

        shouldVibrate = styleAttributes.getBoolean(ResourceStyleable.PinView_shouldVibrate, false)
        vibrationLength = styleAttributes.getInt(ResourceStyleable.PinView_vibrationLength, 500)

        styleAttributes.recycle()

        // The factory must be set before the first setText, since the switcher builds its child
        // TextViews from it.
        pinInputLabel.setFactory {
            TextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER_HORIZONTAL
                )
                setTextColor(ContextCompat.getColor(context, ResourceColors.pin_color_text))
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        // On each setText the new label slides in from the bottom while the old one slides out the
        // top.
        pinInputLabel.inAnimation = AnimationUtils.loadAnimation(context, ResourceAnimations.slide_in_bottom)
        pinInputLabel.outAnimation = AnimationUtils.loadAnimation(context, ResourceAnimations.slide_out_top)
        setPinInputLabel(PinInputMessage.PIN_ENTER)
    }

    fun interface PinInputListener {
        fun onPinInputChanged(pin: String)
    }

    /**
     * The callback runs when the animation ends for SUCCESS, ERROR and INPUT_SHAKE, but
     * CLEAR_INPUT and SHOW_PIN never call it.
     */
    fun animate(type: AnimationType, function: () -> Unit = {}) {
        when (type) {
            AnimationType.SUCCESS -> pinInput.showSuccess { function() }
            AnimationType.ERROR -> pinInput.showError { function() }
            AnimationType.INPUT_SHAKE -> {
                val shakeAnimation = AnimationUtils.loadAnimation(context, ResourceAnimations.shake)
                shakeAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        function()
                    }
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                // Vibration starts alongside the shake and only when enabled through the
                // shouldVibrate attribute.
                if (shouldVibrate) vibrationService.vibrateOnce(vibrationLength.toLong())
                pinInput.startAnimation(shakeAnimation)
            }
            AnimationType.CLEAR_INPUT -> pinInput.clearPinWithAnimation()
            AnimationType.SHOW_PIN -> pinInput.showPin()
        }
    }

    fun setPinInputLabel(message: PinInputMessage) {
        // Messages are mapped to their label texts in declaration order
        pinInputLabel.setText(context.getString(
                when (message.ordinal) {
                    // Reordering PinInputMessage changes which text is shown, and any constant
                    // with an ordinal above 8 throws.
                    0 -> ResourceStrings.pin_enter_your_pin_number
                    1 -> ResourceStrings.pin_re_enter_your_pin_number
                    2 -> ResourceStrings.pin_incorrect_try_again
                    3 -> ResourceStrings.pin_login_attempt_unsuccessful
                    4 -> ResourceStrings.pin_logging_in
                    5 -> ResourceStrings.pin_settled
                    6 -> ResourceStrings.pin_no_match
                    7 -> ResourceStrings.pin_setup_failure
                    8 -> ResourceStrings.pin_ok
                    else -> throw NoWhenBranchMatchedException()
                }
        ))

        // Makes the label visible again if hidePinInputLabel was called earlier.
        pinInputLabel.visibility = VISIBLE
    }

    fun hidePinInputLabel() {
        // INVISIBLE keeps the label's space, so the PIN input does not shift.
        pinInputLabel.visibility = INVISIBLE
    }

    fun clearPinInputLabel() {
        // Unlike setText, this swaps the current text without running the slide animations.
        pinInputLabel.setCurrentText("")
    }

    fun showPinInput() {
        pinInput.visibility = VISIBLE
    }

    fun hidePinInput() {
        pinInput.visibility = INVISIBLE
    }

    /**
     * No state of its own: reads and writes go straight to the inner input.
     */
    var pinInputListener: PinInputListener
        get() = pinInput.pinInputListener
        set(value) {
            pinInput.pinInputListener = value
        }

    enum class AnimationType {
        SUCCESS, ERROR, INPUT_SHAKE, CLEAR_INPUT, SHOW_PIN
    }

    companion object

}
