package com.tormebex.nsdk.attribution.screen.detail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.tormebex.nsdk.attribution.R
import resources.ViewIds
import app.sdk.core.attribution.logging.holder.LoggerHolder
import app.attribution.license.LicenseInfo
import app.attribution.template.CopyrightProvider
import app.license.ui.details.ActivityView
import app.sdk.core.attribution.ui.details.presenter.PresenterFactory

internal class LicenseDetailsActivity : AppCompatActivity() {

    /**
     * Read on first access, which happens in onCreate; it is null when the Intent carries no extra
     * under EXTRA_LICENSE.
     */
    private val license by lazy {
        intent.getParcelableExtra<LicenseInfo>(EXTRA_LICENSE)
    }

    private val copyrightsProvider by lazy { CopyrightProvider(this) }

    /**
     * Built on first use, with view callbacks bound to this activity instance.
     */
    private val presenter by lazy {
        PresenterFactory.INSTANCE
            .getPresenter(
                ActivityViewImpl()
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is set before the presenter is called so a callback made during
        // onScreenCreated can find the details fragment by id.
        setContentView(R.layout.attribution_activity_details)
        LoggerHolder.logger.d(TAG_UI, "Attribution details activity created")

        presenter.onScreenCreated(
            savedInstanceState,
            copyrightsProvider,
            license
        )

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    companion object {
        private const val TAG_UI = "UI"
        private const val EXTRA_LICENSE = "com.tormebex.nsdk.attribution.extra.LICENSE"

        /**
         * Builds the only shown Intent that carries the license extra this activity reads.
         */
        fun getIntent(context: Context, license: LicenseInfo): Intent {
            return Intent(context, LicenseDetailsActivity::class.java).putExtra(EXTRA_LICENSE, license)
        }
    }

    private inner class ActivityViewImpl : ActivityView {
        override fun closeScreen() {
            LoggerHolder.logger.i(TAG_UI, "Attribution details activity closed")
            finish()
        }

        override fun setFragmentCopyrights(copyrights: String) {
            // The cast throws if the layout holds no LicenseDetailsFragment under this id.
            val copyrightsFragment = supportFragmentManager.findFragmentById(ViewIds.attribution_fragment_details) as LicenseDetailsFragment
            LoggerHolder.logger.i(TAG_UI, "Copyrights set in details fragment")
            copyrightsFragment.setCopyrights(copyrights)
        }

        override fun setHeaderTitle(headerTitle: String) {
            supportActionBar?.title = headerTitle
        }
    }
}
