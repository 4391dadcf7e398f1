/*
 * Decides at flow start whether to show the over-the-air update screen or pass over this step.
 * When force update is enabled, an update controller is asked whether an app update is required.
 * If one is, the update activity is opened from the root activity. Otherwise component updates are
 * checked, and the flow skips once that check calls back. The no-argument constructor supplies the
 * preferences flag, OverTheAirUpdater and the activity starter.
 */
package com.tormebex.ota.flow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ota.OverTheAirUpdater
import app.ota.UpdateController
import com.tormebex.ota.view.OverTheAirUpdateActivity
import g.g.r.navigation.Flow
import g.g.r.navigation.flow.FlowStartBundle
import app.settings.AppSettings

class OverTheAirUpdateFlow(
    isForceUpdateEnabled: () -> Boolean,
    overTheAirUpdate: () -> UpdateController,
    showOTA: (AppCompatActivity) -> Unit
) : Flow {

    constructor() : this(
        AppSettings.sdkConfig.preferences::isForceUpdateEnabled,
        ::OverTheAirUpdater,
        OverTheAirUpdateActivity.Companion::start
    )

    override val view: Class<out AppCompatActivity> = OverTheAirUpdateActivity::class.java

    /**
     * Must be assigned before start runs, or calling skip throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var skip: (Flow) -> Unit

    override var result: Bundle = Bundle.EMPTY

    /**
     * Reads result when it is invoked, so any later reassignment of result is returned.
     */
    override var stop: () -> Bundle = { result }

    override var start: (FlowStartBundle) -> Unit = {
        if (isForceUpdateEnabled.invoke()) {

            // A single controller instance handles both the app check and the component check.
            val ota = overTheAirUpdate.invoke()
            ota.checkAppUpdate { isUpdateRequired ->
                if (isUpdateRequired) {
                    // The flow does not skip here, so it stays on the update screen.
                    showOTA(it.rootActivity)
                } else {
                    ota.checkComponentUpdate(it.rootActivity) {
                        // Skip runs only from the component-check callback, never before that
                        // check completes.
                        skip(this)
                    }
                }
            }
        } else {
            skip(this)
        }
    }
}
