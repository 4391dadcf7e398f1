/*
 * Forwards each emitted feature list to the dialog fragment, which hands it to its adapter.
 */
package whatsnew.dialog

import androidx.lifecycle.Observer
import g.g.p0.h.strategy.Feature

internal class FeaturesObserver(private val fragment: WhatsNewDialogFragment) :
    Observer<List<Feature>> {
    override fun onChanged(features: List<Feature>) {
        fragment.populateNewFeatures(features)
    }
}
