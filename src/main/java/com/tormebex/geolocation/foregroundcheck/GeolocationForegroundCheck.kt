/*
 * Runs a location check each time one of the observed lifecycles reaches ON_START, and opens the
 * geolocation block screen when the check reports that content may not run. The observer registers
 * itself on every given lifecycle at construction and removes itself from all of them on
 * ON_DESTROY. The factory observes both the process lifecycle and the activity lifecycle, so both
 * starts pass through the same interval handler, which decides whether a check runs. Nothing is
 * checked while the geolocation setting is off.
 */
package com.tormebex.geolocation.foregroundcheck

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.location.LocationChecker
import app.settings.AppSettings
import com.tormebex.geolocation.domain.GeoChecker
import com.tormebex.geolocation.view.GeolocationActivity

/**
 * Receives a block and decides whether to run it.
 */
typealias ForegroundHandler = (() -> Unit) -> Unit

internal class GeolocationForegroundCheck(
    private val isGeolocationEnabled: () -> Boolean,
    private val showGeolocationBlock: () -> Unit,
    private val locationChecker: () -> LocationChecker,
    private val lifecycles: Array<Lifecycle>,
    private val intervalHandler: (() -> Unit) -> Unit
) : LifecycleObserver {

    init {
        // Registering in init means events arrive as soon as the object is built, with no separate
        // setup call.
        lifecycles.forEach { it.addObserver(this) }
    }

    private fun checkLocation() {
        if (isGeolocationEnabled()) {
            locationChecker()
                .checkLocation { canRunContent ->
                    if (!canRunContent) showGeolocationBlock()
                }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Removes itself from all lifecycles, the process one included, once either one reports
        // ON_DESTROY.
        lifecycles.forEach { (it as LifecycleRegistry).removeObserver(this) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        // Both lifecycles deliver ON_START, so the interval gate decides whether this start
        // triggers a check.
        intervalHandler(::checkLocation)
    }

    companion object {

        fun create(activity: AppCompatActivity, intervalInMillis: Long): LifecycleObserver {
            val sdkPreferences = AppSettings.sdkConfig.preferences
            return GeolocationForegroundCheck(
                isGeolocationEnabled = sdkPreferences::isGeolocationEnabled,
                showGeolocationBlock = { GeolocationActivity.start(activity) },
                locationChecker = { GeoChecker(activity) },
                lifecycles = arrayOf(
                    ProcessLifecycleOwner.get().lifecycle,
                    activity.lifecycle
                ),
                intervalHandler = IntervalHandler(intervalInMillis)
            )
        }
    }

}
