/*
 * Eases a value from 1 minus amplitude toward 1 with a shrinking cosine wobble.
 */
package app.animation3

import android.animation.TimeInterpolator
import kotlin.math.cos
import kotlin.math.pow

internal class DampedCosineInterpolator(private val amplitude: Double = 0.7, private val frequency: Double = 10.0) :
    TimeInterpolator {

    // Exponentially damped cosine oscillation that settles at 1
    override fun getInterpolation(input: Float): Float {
        // At input 0 this gives 1 - amplitude, which is 0.3 with the defaults.
        return (-1 * Math.E.pow((-5.0 * input)) * amplitude * cos(frequency * input) + 1).toFloat()
    }

}
