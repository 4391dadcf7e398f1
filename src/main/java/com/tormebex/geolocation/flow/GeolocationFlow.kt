/*
 * Acts as a navigation flow step that lets the user continue only after a geolocation check
 * passes. Every collaborator arrives as a function, so the no-argument constructor can wire the
 * real settings, GeoChecker and block screen while other callers substitute their own.
 */
package com.tormebex.geolocation.flow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import g.g.r.navigation.Flow
import g.g.r.navigation.flow.FlowStartBundle
import app.location.LocationChecker
import app.settings.AppSettings as AppSettingsProvider
import com.tormebex.geolocation.domain.GeoChecker
import com.tormebex.geolocation.view.GeolocationActivity

class GeolocationFlow(isGeolocationEnabled: () -> Boolean,
                      locationChecker: (AppCompatActivity) -> LocationChecker,
                      showGeolocationBlock: (AppCompatActivity) -> Unit,
                      postOnUiThread: (AppCompatActivity, (Flow) -> Unit, Flow) -> Unit) : Flow {

    constructor() : this(AppSettingsProvider.preferences::isGeolocationEnabled, { GeoChecker(it) },
            { GeolocationActivity.start(it) }, { activity, skip, flow: Flow ->
                activity.runOnUiThread { skip.invoke(flow) }
            })

    override val view = GeolocationActivity::class.java

    override var start: (FlowStartBundle) -> Unit

    /**
     * Must be assigned before start runs, because both the disabled path and the allowed path
     * invoke it.
     */
    override lateinit var skip: (Flow) -> Unit

    override var result: Bundle = Bundle.EMPTY

    override var stop: () -> Bundle = { result }

    init {
        start = { bundle: FlowStartBundle ->
            when {
                // When geolocation is off, skip runs immediately on the calling thread, without
                // the UI-thread posting used after a passed check.
                !isGeolocationEnabled() -> skip.invoke(this)
                else -> locationChecker.invoke(bundle.rootActivity).checkLocation { isAllow ->
                    when (isAllow) {
                        true -> postOnUiThread.invoke(bundle.rootActivity, skip, this)
                        // A denied check only opens the block screen and never calls skip, so the
                        // flow does not advance.
                        false -> showGeolocationBlock.invoke(bundle.rootActivity)
                    }
                }
            }
        }
    }
}
