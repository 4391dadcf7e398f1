package com.tormebex.nsdk.attribution.screen.detail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tormebex.nsdk.attribution.R
import resources.ViewIds
import app.sdk.core.attribution.logging.holder.LoggerHolder
import app.license.ui.details.FragmentView
import app.sdk.core.attribution.ui.details.presenter.PresenterFactory

internal class LicenseDetailsFragment : Fragment() {

    /**
     * Stays empty until setCopyrights or restored state supplies a value.
     */
    internal var copyrights = ""

    private val presenter by lazy {
        PresenterFactory.INSTANCE
            .getPresenter(
                FragmentViewImpl()
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the saved string is restored; a missing key yields an empty string.
        savedInstanceState?.let { copyrights = it.getString(SAVED_COPYRIGHTS, "") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.attribution_fragment_license_details, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SAVED_COPYRIGHTS, copyrights)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoggerHolder.logger.d(TAG_UI, "Attribution details fragment created")
        // Passes the stored string, so text set or restored before the view existed is still
        // shown.
        presenter.onViewCreated(copyrights)
    }

    /**
     * May run before the view exists; the value is stored first so a later onViewCreated can pass
     * it again.
     */
    fun setCopyrights(copyrights: String) {
        this.copyrights = copyrights
        LoggerHolder.logger.d(TAG_UI, "Copyrights changed in details fragment")
        presenter.onCopyrightsChange(copyrights)
    }

    private inner class FragmentViewImpl : FragmentView {
        override fun setLicenseText(text: String) {
            LoggerHolder.logger.i(TAG_UI, "Set license text")
            // The safe call skips the update while the fragment has no view.
            view?.findViewById<TextView>(ViewIds.attribution_license_text)?.text = text
        }

        override fun smoothScrollLicenseTextToTop() {
            LoggerHolder.logger.i(TAG_UI, "Smooth scrolled license text to top")
            // Keeps the horizontal offset and scrolls only vertically to the top.
            view?.findViewById<ScrollView>(ViewIds.attribution_license_text_scroll)?.run { smoothScrollTo(scrollX, 0) }
        }
    }

    companion object {
        private const val TAG_UI = "UI"
        private const val SAVED_COPYRIGHTS = "copyrights"
    }
}
