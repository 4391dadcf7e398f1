/*
 * Shows the what's-new list in an alert dialog backed by a view model. onCreateDialog inflates the
 * layout, creates the adapter and wires the OK button to the view model's close().
 * onActivityCreated then obtains the view model, registers DismissObserver and FeaturesObserver on
 * it, and asks it to populate features. Feature lists reach the adapter when FeaturesObserver
 * calls populateNewFeatures.
 */
package whatsnew.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.whatsnew.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import whatsnew.decoration.SpacingItemDecoration
import g.g.p0.h.strategy.Feature
import whatsnew.ui.adapter.FeatureAdapter
import whatsnew.viewmodel.WhatsNewViewModel
import whatsnew.viewmodel.WhatsNewViewModelFactory

@Instrumented
internal class WhatsNewDialogFragment : DialogFragment(), TraceFieldInterface {

    // Required by TraceFieldInterface
    override fun _nr_setTrace(nrTrace: Trace?) {}

    /**
     * Created in onCreateDialog, which the fragment lifecycle runs before onActivityCreated, so it
     * exists by the time the features observer is registered.
     */
    private lateinit var featureAdapter: FeatureAdapter
    private lateinit var viewModel: WhatsNewViewModel

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProviders scopes the instance to this fragment, so a recreated fragment gets
        // the same view model back instead of a fresh one from the factory.
        viewModel =
            ViewModelProviders.of(this, WhatsNewViewModelFactory()).get(WhatsNewViewModel::class.java)
        // Observers are bound to the fragment's lifecycle, so they are removed when the
        // fragment is destroyed.
        viewModel.dismissEvent.observe(this, DismissObserver(this))
        viewModel.features.observe(this, FeaturesObserver(this))
        viewModel.populateNewFeatures()
    }

    internal fun populateNewFeatures(features: List<Feature>) {
        featureAdapter.updateFeatures(features)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null parent because the dialog, not a container, hosts this view; that
        // is why the InflateParams lint check is suppressed.
        val root = LayoutInflater.from(context).inflate(R.layout.whatsnew_fragment, null, false)

        featureAdapter = FeatureAdapter()

        root.findViewById<RecyclerView>(R.id.whatsnew_new_items_recycler).apply {
            adapter = featureAdapter
            layoutManager = LinearLayoutManager(this.context)
            val vSpacing = resources.getDimensionPixelSize(R.dimen.whatsnew_item_padding_vertical)
            val hSpacing = resources.getDimensionPixelSize(R.dimen.whatsnew_item_padding_horizontal)
            addItemDecoration(SpacingItemDecoration(vSpacing, hSpacing))
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
            // resizing itself.
            setHasFixedSize(true)
        }

        // viewModel is assigned later in onActivityCreated; the listener reads it only when the
        // button is tapped.
        root.findViewById<Button>(R.id.wn_ok_button).setOnClickListener {
            viewModel.close()
        }

        return AlertDialog.Builder(requireContext(), R.style.WhatsNewTheme_Dialog)
            .setView(root)
            .create().apply {
                // Taps outside the dialog do not dismiss it; this setting does not affect the back
                // key.
                setCanceledOnTouchOutside(false)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
