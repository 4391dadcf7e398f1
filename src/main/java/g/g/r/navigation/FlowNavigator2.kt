package g.g.r.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Contract for a screen flow: start it, move forward with proceed, and report completion with an
 * activity class and an optional bundle.
 */
interface FlowNavigator2 {

    fun notifyFlowFinished(activityClass: Class<out AppCompatActivity>,
                           bundle: Bundle = Bundle.EMPTY)

    fun finish()

    fun startNavigation()

    /**
     * Proceeds to the next screen.
     */
    fun proceed()

    fun setOnNavigationFinished(listener: ((Bundle) -> Unit)?)
}
