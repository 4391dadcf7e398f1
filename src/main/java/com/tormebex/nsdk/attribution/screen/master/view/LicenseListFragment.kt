/*
 * Shows a list of license entries in a fragment and reports which entry was tapped. Licenses
 * passed to setLicenses go to a presenter that is built on first use and answers through
 * ListCallback, which fills the adapter and refreshes it. The adapter's items are written to the
 * saved-state bundle and read back in onCreate, so the list survives recreation. Translations are
 * resolved once, in onCreate, and then label the adapter and the header views; taps flow from the
 * adapter to whatever click listener is set, and both hooks are cleared in onDestroy.
 */
package com.tormebex.nsdk.attribution.screen.master.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sdk.feature.attribution.R.layout as LayoutIds
import resources.ViewIds
import ui.attribution.AttributionAdapter
import app.sdk.core.attribution.logging.holder.LoggerHolder
import app.attribution.license.LicenseInfo
import app.license.ui.list.LicenseListView
import app.sdk.core.attribution.ui.list.presenter.PresenterFactory
import app.attribution.translation.AttributionTranslations
import app.sdk.core.attribution.translation.defaults.EmptyLicenseTranslations
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import kotlin.LazyThreadSafetyMode

@Instrumented
class LicenseListFragment : Fragment(), TraceFieldInterface {

    /**
     * Created with the fragment rather than the view, so its items outlive onDestroyView and are
     * what onSaveInstanceState writes out.
     */
    private val adapter = AttributionAdapter.createWithStableIds()

    /**
     * Built on the first setLicenses call; ListCallback is an inner class, so the presenter
     * reaches back into this fragment's adapter.
     */
    private val presenterDelegate = lazy { PresenterFactory.INSTANCE.getPresenter(ListCallback()) }

    private val presenter by presenterDelegate

    /**
     * Resolved without locking; requireContext throws if the fragment is not attached, and the
     * first read happens in onCreate, after attachment.
     */
    private val translationsDelegate = lazy(LazyThreadSafetyMode.NONE) {
        val t = EmptyLicenseTranslations.EMPTY
        // When the empty default equals the shared empty set, real defaults are loaded from the
        // context; otherwise that value is used as is.
        if (t == AttributionTranslations.EMPTY) {
            AttributionTranslations.getDefault(requireContext())
        } else {
            t
        }
    }

    private val translations by translationsDelegate

    private var clickListener: ((LicenseInfo) -> Unit)? = null

    // Required by TraceFieldInterface; the trace is not kept.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("LicenseListFragment");
        TraceMachine.enterMethod(null, "LicenseListFragment#onCreate", null)
            super.onCreate(savedInstanceState)
            if (savedInstanceState != null) {
                // A missing key yields an empty list, while any element that is not a LicenseInfo
                // makes the cast throw.
                val licenses = savedInstanceState.getParcelableArray(KEY_LICENSES)
                    ?.map { it as LicenseInfo }
                    ?.toTypedArray() ?: emptyArray()
                adapter.items = licenses
            }
            adapter.translations = translations
            // clickListener is read at tap time, so a listener set after onCreate still receives
            // taps; with none set, the tap is only logged.
            adapter.onItemClick = { license ->
                LoggerHolder.logger.d(TAG_LOGGABLE, "License clicked in adapter: $license")
                clickListener?.invoke(license)
            }
        TraceMachine.exitMethod()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        TraceMachine.enterMethod(null, "LicenseListFragment#onCreateView", null)
        val viewCreated = inflater.inflate(LayoutIds.attribution_fragment_license_list, container, false)
        TraceMachine.exitMethod()
        return viewCreated
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the click chain so the adapter and the fragment no longer hold the caller's
        // listener.
        adapter.onItemClick = null
        clickListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArray(KEY_LICENSES, adapter.items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val t = translations
        requireView().findViewById<ImageView>(ViewIds.attribution_header_icon).apply {
            contentDescription = t.descriptionsOpenSourceLogo
        }
        requireView().findViewById<TextView>(ViewIds.attribution_header_title).apply {
            text = t.headerListTitle
        }
        requireView().findViewById<RecyclerView>(ViewIds.attribution_license_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LicenseListFragment.adapter
            setHasFixedSize(true)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    fun setLicenseClickListener(listener: ((LicenseInfo) -> Unit)?) {
        clickListener = listener
    }

    fun setLicenses(licenses: List<LicenseInfo>) {
        LoggerHolder.logger.d(TAG_LOGGABLE, "Licenses changed in list fragment: $licenses")
        presenter.onLicensesChanged(licenses)
    }

    inner class ListCallback : LicenseListView {

        override fun notifyDataSetChanged() {
            LoggerHolder.logger.i(TAG_LOGGABLE, "Notified data set changed")
            adapter.notifyDataSetChanged()
        }

        override fun setListItems(items: Array<LicenseInfo>) {
            LoggerHolder.logger.i(TAG_LOGGABLE, "List fragment items set: ${items.asList()}")
            adapter.items = items
        }
    }

    companion object {
        private const val KEY_LICENSES = "licenses"
        private const val TAG_LOGGABLE = "UI"
    }
}
