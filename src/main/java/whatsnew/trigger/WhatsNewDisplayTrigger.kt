/*
 * Shows the what's-new dialog only when the enabled flag holds and the display checker approves.
 * show() passes this object to the checker as its listener, and onDisplayConditionsMet then shows
 * a new dialog under a fixed tag.
 */
package whatsnew.trigger

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.whatsnew.WhatsNewDisplayChecker
import whatsnew.ui.WhatsNewDialogs

class WhatsNewDisplayTrigger(
    private val context: Context,
    private val fm: FragmentManager,
    private val isWhatsNewEnabled: () -> Boolean
) : WhatsNewDisplayChecker.DisplayConditionsListener {

    companion object {
        private const val WHATS_NEW_DIALOG_TAG = "whatsNewDialogTag"
    }

    override fun onDisplayConditionsMet() {
        WhatsNewDialogs.whatsNewDialog().show(fm, WHATS_NEW_DIALOG_TAG)
    }

    fun show() {
        if (isWhatsNewEnabled()) {
            WhatsNewDisplayChecker.FACTORY.getInstance(context).checkDisplayConditions(this)
        }
    }
}
