/*
 * Shows a snackbar styled with the shared defaults on the fragment's view; the caller's block runs
 * after styling, so it can change those defaults.
 */
package com.tormebex.nsdk.push.extensions

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.bundle.SnackbarStyler
import com.google.android.material.snackbar.Snackbar

/*
    Creates a styled SnackBar for a give fragment.
 */
fun Fragment.showSnackbar(
        @StringRes textResId: Int,
        duration: Int = Snackbar.LENGTH_SHORT,
        function: Snackbar.() -> Unit = {}
) {
    // Does nothing while the fragment has no view.
    view?.let {
        SnackbarStyler.applyDefaultStyle(Snackbar.make(it, textResId, duration))
                .apply { function() }
                .show()
    }
}
