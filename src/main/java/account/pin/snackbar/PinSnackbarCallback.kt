/*
 * Passes each Snackbar dismissal and its event code to a listener before the base callback runs.
 * The default listener comes from NoOpProxies.noOpOf.
 */
package account.pin.snackbar

import app.convert.NoOpProxies
import com.google.android.material.snackbar.Snackbar

class PinSnackbarCallback(
  private val listener: PinSnackbarDismissListener = NoOpProxies.noOpOf(PinSnackbarDismissListener::class.java)
) : Snackbar.Callback() {

  override fun onDismissed(snackbar: Snackbar?, event: Int) {
    listener.onPinSnackbarDismissed(snackbar, event)
    super.onDismissed(snackbar, event)
  }

  interface PinSnackbarDismissListener {
    fun onPinSnackbarDismissed(snackbar: Snackbar?, event: Int)
  }

}
