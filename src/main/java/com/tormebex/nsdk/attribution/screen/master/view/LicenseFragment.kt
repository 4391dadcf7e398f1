package com.tormebex.nsdk.attribution.screen.master.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.sdk.feature.attribution.R
import app.attribution.license.LicenseInfo
import app.sdk.core.attribution.logging.holder.LoggerHolder
import app.attribution.template.CopyrightProvider
import app.license.ui.list.LicenseListFragmentView
import app.sdk.core.attribution.ui.list.presenter.PresenterFactory
import com.tormebex.nsdk.attribution.screen.detail.view.LicenseDetailsActivity
import com.tormebex.nsdk.attribution.screen.detail.view.LicenseDetailsFragment

class LicenseFragment : Fragment() {

    private val presenter by lazy { PresenterFactory.INSTANCE.getPresenter(ChildScreenListener()) }

    /**
     * requireContext() needs the fragment to be attached, so the provider is built only on its
     * first use from setLicenses or a click.
     */
    private val copyrightsProvider by lazy { CopyrightProvider(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.attribution_fragment_license, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listener stops the list fragment from holding a lambda that captures this
        // fragment after its view is gone.
        getListFragment().setLicenseClickListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getListFragment().setLicenseClickListener {
            LoggerHolder.logger.d("UI", "License clicked: $it")
            presenter.onLicenseClicked(
                it,
                copyrightsProvider,
                childFragmentManager.findFragmentById(R.id.attribution_fragment_details) != null
            )
        }
    }

    fun setLicenses(licenses: List<LicenseInfo>) {
        LoggerHolder.logger.d("UI", "Licenses changed in license fragment: $licenses")
        presenter.onLicensesChanged(
            licenses,
            copyrightsProvider,
            childFragmentManager.findFragmentById(R.id.attribution_fragment_details) != null
        )
    }

    private fun getListFragment(): LicenseListFragment {
        // The list fragment must be present under this id, because the cast is not nullable.
        return childFragmentManager.findFragmentById(R.id.attribution_fragment_list) as LicenseListFragment
    }

    inner class ChildScreenListener : LicenseListFragmentView {

        override fun setDetailsFragmentCopyrights(it: String) {
            LoggerHolder.logger.i("UI","Copyrights set in details fragment")
            (childFragmentManager.findFragmentById(R.id.attribution_fragment_details) as? LicenseDetailsFragment)?.setCopyrights(it)
        }

        override fun setListFragmentLicenses(list: List<LicenseInfo>) {
            LoggerHolder.logger.i("UI", "Licenses set in list fragment: $list")
            getListFragment().setLicenses(list)
        }

        override fun showDetailsScreen(it: LicenseInfo) {
            LoggerHolder.logger.i("UI","Showing license details screen")
            startActivity(LicenseDetailsActivity.getIntent(requireContext(), it))
        }
    }
}
