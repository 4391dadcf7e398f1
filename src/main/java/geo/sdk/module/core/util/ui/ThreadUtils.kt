package geo.sdk.module.core.util.ui

import androidx.fragment.app.Fragment

/**
 * Posts view work from presenter callbacks, which may arrive on a background thread, to the UI
 * thread of the fragment's activity.
 */
object ThreadUtils {

    /**
     * Does nothing when the fragment is no longer attached to an activity.
     */
    fun runOnUiThread(fragment: Fragment, action: () -> Unit) {
        // A detached fragment has no activity, so the action is dropped rather than queued.
        fragment.activity?.runOnUiThread(action)
    }
}
