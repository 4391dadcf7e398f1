/*
 * Lays out the keys from a layout in a 3x4 grid and feeds them into whichever AnimatedPinInput was
 * last passed to updateSelectionIn. A TextView key appends its text to that input's pin, and any
 * other child deletes the last character. Clicks before updateSelectionIn do nothing.
 */
package com.tormebex.pin.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import app.core.pin.R

/**
 * Buttons to populate an [AnimatedPinInput] with digits
 *
 * Expects code to instantiate it with an AnimatedPinInput passed via [updateSelectionIn]
 */
class NumericKeyboardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr), View.OnClickListener {

    var afterOnClickAction: () -> Unit = {}

    private var animatedPinInput: AnimatedPinInput? = null

    init {
        columnCount = 3
        rowCount = 4
        useDefaultMargins = true
        layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.keyboard_in_animation)
        inflate(context, R.layout.view_numeric_keyboard, this)
        for (i in 0 until childCount) getChildAt(i).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        animatedPinInput?.also { animatedTarget ->
            if (v is TextView) {
                // setPin ignores anything longer than four characters, so taps on a full PIN
                // change nothing.
                animatedTarget.setPin(animatedTarget.pin + v.text)
            } else {
                animatedTarget.pin.also { pin ->
                    if (pin.isNotEmpty()) animatedTarget.setPin(pin.subSequence(0, pin.length - 1).toString())
                }
            }
            // Runs after every click on a bound keyboard, even when setPin ignored the change or
            // delete hit an empty pin.
            afterOnClickAction()
        }
    }

    fun updateSelectionIn(animatedPinInput: AnimatedPinInput) {
        this.animatedPinInput = animatedPinInput
    }
}
