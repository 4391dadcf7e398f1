package g.g.r.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import g.g.r.navigation.flow.FlowStartBundle

/**
 * A flow declaration defines the logic behind a specific step a user need to proceed in a journey.
 */
interface Flow {

    /**
     * The function to be called when this flow starts
     */
    var start: (FlowStartBundle) -> Unit

    /**
     * The function to be called when this flow stops
     */
    var stop: () -> Bundle

    /**
     * The view of this flow
     */
    val view: Class<out AppCompatActivity>?

    /**
     * The return extras of this flow.
     */
    var result: Bundle

    /**
     * The function to be called when this flow should be skipped
     */
    var skip: (Flow) -> Unit
}
