/*
 * Shows the over-the-air update screen as soon as this activity is created, and handles what comes
 * back from it. A result from that screen leads to a component update check, and only after that
 * check reports the flow finished to the navigator and closes the activity. Pressing back reports
 * the flow finished without running the check.
 */
package com.tormebex.ota.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import g.g.r.navigation.FlowNavigator2
import navigation.flow.provider.NavigatorHolder
import app.ota.OverTheAirUpdater
import app.ota.UpdateController
import kotlin.LazyThreadSafetyMode.NONE

internal class OverTheAirUpdateActivity : AppCompatActivity() {

    /**
     * Lazy without locking is enough here because the lifecycle callbacks that touch these fields
     * all run on the main thread.
     */
    private val overTheAirUpdate: UpdateController by lazy(NONE) { OverTheAirUpdater() }

    private val navigable: FlowNavigator2 by lazy(NONE) { NavigatorHolder.instance.get() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The update screen's result (Later gives RESULT_OK) goes on with the component check,
        // then the flow is reported finished and this screen closes.
        overTheAirUpdate.onResult(requestCode, resultCode) {
            // The nested callbacks set the order: the component check starts only once onResult
            // calls back, and the finish step waits for the check's own callback.
            overTheAirUpdate.checkComponentUpdate(this@OverTheAirUpdateActivity) {
                navigable.notifyFlowFinished(OverTheAirUpdateActivity::class.java)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // The navigator is told before super runs, because the default back handling finishes the
        // activity.
        navigable.notifyFlowFinished(OverTheAirUpdateActivity::class.java)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overTheAirUpdate.showOtaScreen(this)
    }

    internal companion object {
        fun start(activity: AppCompatActivity) {
            // The caller gets request code 0, and the zero transition below switches screens
            // without an animation.
            activity.startActivityForResult(Intent(activity, OverTheAirUpdateActivity::class.java), 0)
            @Suppress("DEPRECATION") activity.overridePendingTransition(0, 0)
        }
    }
}
