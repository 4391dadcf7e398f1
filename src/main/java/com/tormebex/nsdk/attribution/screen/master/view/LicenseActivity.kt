/*
 * Shows a list of licenses passed in through an Intent extra and hands screen logic to a presenter
 * from PresenterFactory. onCreate loads the layout and gives the presenter the saved state and
 * licenses. The presenter then drives the screen through the inner ScreenListener: it can finish
 * the activity, push licenses into the hosted LicenseFragment or set the action-bar title. Start
 * and stop events are passed on to ApplicationStateMonitor.
 */
package com.tormebex.nsdk.attribution.screen.master.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.sdk.feature.attribution.R
import app.attribution.license.LicenseInfo
import app.sdk.core.attribution.logging.holder.LoggerHolder
import app.attribution.translation.AttributionTranslations
import app.sdk.core.attribution.translation.defaults.EmptyLicenseTranslations
import app.license.ui.list.LicenseListActivityView
import app.sdk.core.attribution.ui.list.presenter.PresenterFactory
import com.newrelic.agent.android.background.ApplicationStateMonitor

class LicenseActivity : AppCompatActivity() {

    companion object IntentFactory {
        private const val EXTRA_LICENSES = "com.tormebex.nsdk.attribution.extra.LICENSES"

        /**
         * The licenses must be an ArrayList because the Intent stores them as a parcelable array
         * list under EXTRA_LICENSES, the same key the activity reads back.
         */
        fun getIntent(context: Context, licenses: ArrayList<LicenseInfo>): Intent {
            return Intent(context, LicenseActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_LICENSES, licenses)
        }
    }

    private val licenses by lazy {
        // A missing extra yields an empty list, so the presenter always receives a non-null list.
        intent.getParcelableArrayListExtra<LicenseInfo>(EXTRA_LICENSES) ?: arrayListOf()
    }

    /**
     * ScreenListener is an inner class, so the presenter's callbacks can reach this activity's
     * fragments, action bar and finish().
     */
    private val presenter by lazy { PresenterFactory.INSTANCE.getPresenter(ScreenListener()) }

    // Uses the bundled default translations when none were provided
    private val translations by lazy(LazyThreadSafetyMode.NONE) {
        if (EmptyLicenseTranslations.EMPTY == AttributionTranslations.EMPTY)
            AttributionTranslations.getDefault(this)
        else
            EmptyLicenseTranslations.EMPTY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.attribution_activity)
        LoggerHolder.logger.d("UI", "Attribution master activity created")

        presenter.onScreenCreated(savedInstanceState, licenses)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        presenter.onHeaderBackButtonClick()
        // Returning true marks up-navigation as handled and leaves the presenter to decide whether
        // to close the screen.
        return true
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    inner class ScreenListener : LicenseListActivityView {

        override fun closeScreen() {
            LoggerHolder.logger.i("UI","Attribution master activity closed")
            finish()
        }

        override fun setFragmentLicenses(list: List<LicenseInfo>) {
            // The layout must host a LicenseFragment under this id, because the cast is not
            // nullable.
            val fragment =
                supportFragmentManager.findFragmentById(R.id.attribution_fragment_licenses) as LicenseFragment
            LoggerHolder.logger.i("UI", "Licenses set in license fragment: $list")
            fragment.setLicenses(list)
        }

        override fun setHeaderDefaultTitle() {
            supportActionBar?.setTitle(translations.headerTitle)
        }
    }
}
