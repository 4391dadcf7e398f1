package app.core.pin.presentation.widget

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.tormebex.pin.presentation.widgets.AnimatedPinInput

/**
 * Hands the loaded success composition to the widget's success drawable.
 */
class SuccessAnimationListener(private val view: AnimatedPinInput) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        // Replaces any composition already set. The listener holds the view until the load
        // completes.
        view.successDrawable.composition = result
    }
}
