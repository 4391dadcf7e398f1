/*
 * Exposes the internal dialog fragment as a plain DialogFragment, creating a new instance on each
 * call.
 */
package whatsnew.ui

import androidx.fragment.app.DialogFragment
import whatsnew.dialog.WhatsNewDialogFragment

class WhatsNewDialogs {
    companion object {
        fun whatsNewDialog(): DialogFragment = WhatsNewDialogFragment()
    }
}
