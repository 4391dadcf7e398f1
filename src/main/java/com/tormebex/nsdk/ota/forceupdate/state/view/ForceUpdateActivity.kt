/*
 * Hosts the force-update flow and keeps its download state across recreation. On create it
 * restores the last DownloadState from the bundle and seeds a ForceUpdateViewModel with it. It
 * then fills in default translations if none are loaded and applies the layout and system UI
 * flags. It observes the StateViewModel, remembering each state so that onSaveInstanceState can
 * store it, and finishes with RESULT_OK once the download is cancelled. Back presses go first to
 * the first fragment when that fragment implements BackPressListener.
 */
package com.tormebex.nsdk.ota.forceupdate.state.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.tormebex.nsdk.ota.forceupdate.state.viewmodel.StateViewModel

import com.vendor.nsdk.ota.R
import app.forceupdate.setup.ForceUpdateViewModel
import ota.forceupdate.viewmodel.factory.ForceUpdateViewModelFactory
import ui.backpress.BackPressListener
import app.download.model.DownloadState
import app.download.model.PersistentState
import state.viewmodel.factory.StateViewModelFactory
import ota.translations.OtaTranslations
import state.holder.StateHolder

internal class ForceUpdateActivity : AppCompatActivity() {
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, StateViewModelFactory())
            .get(StateViewModel::class.java)
    }

    private var currentState: DownloadState? = null

    /**
     * Only the first fragment is asked. If it returns true the press is consumed; otherwise the
     * default handling runs.
     */
    override fun onBackPressed() {
        supportFragmentManager.fragments.firstOrNull()?.let { fragment ->
            if (fragment is BackPressListener && fragment.onBackPressed()) {
                return
            }
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        currentState = savedInstanceState?.getParcelable<PersistentState>(KEY_STATE)?.toState()
        // The returned instance is not kept. The call only makes sure the ViewModel exists in this
        // activity's store, built with the restored state, which is null on a fresh start.
        ViewModelProviders.of(this, ForceUpdateViewModelFactory(this, currentState))
            .get(ForceUpdateViewModel::class.java)

        val context = checkNotNull(baseContext)
        if (StateHolder.state == OtaTranslations.EMPTY) {
            StateHolder.state = OtaTranslations.default(context)
        }

        setContentView(R.layout.ota_activity_force_update)

        // When window insets are not used, the layout also extends behind the navigation bar.
        window.decorView.systemUiVisibility = if (resources.getBoolean(R.bool.ota_use_window_insets)) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        viewModel.state.observe(this, Observer { state ->
            currentState = state
            if (state is DownloadState.Cancelled) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Nothing is saved before the first state arrives.
        currentState?.let {
            outState.putParcelable(KEY_STATE, PersistentState.FACTORY.fromState(it))
        }
    }

    override fun onStart() {
        super.onStart()
        // Reports activity start and stop to the monitoring agent's application state tracker.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    companion object {
        private const val KEY_STATE = "com.tormebex.nsdk.ota.forceupdate.STATE"

        fun getIntent(context: Context) = Intent(context, ForceUpdateActivity::class.java)
    }
}
