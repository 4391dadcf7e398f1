/*
 * Full-screen activity that hosts GeolocationFragment, reports the outcome to its caller as an
 * activity result and to the flow navigator, and carries New Relic tracing hooks. The static start
 * launches it for a result with a fade transition. The fragment's result callback ends the screen
 * with RESULT_OK, and a back press ends it with RESULT_CANCELED. Permission results are passed to
 * the fragment, and start and stop are reported to the New Relic state monitor.
 */
package com.tormebex.geolocation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.geolocation.R
import g.g.r.navigation.FlowNavigator2
import navigation.flow.provider.NavigatorHolder
import app.core.screen.setRotationStrategy
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.tormebex.nsdk.geolocation.view.GeolocationFragment
import kotlin.LazyThreadSafetyMode

@Instrumented
class GeolocationActivity : AppCompatActivity(), TraceFieldInterface {

    /**
     * Resolved on first use without synchronization, so it must be read from one thread only.
     */
    private val navigable: FlowNavigator2 by lazy(LazyThreadSafetyMode.NONE) {
        NavigatorHolder.instance.get()
    }

    private val geolocationScreen: GeolocationFragment by lazy(LazyThreadSafetyMode.NONE) {
        // After recreation the fragment restored by the FragmentManager is reused, and otherwise a
        // new one is made.
        supportFragmentManager.findFragmentById(R.id.geolocation_container) as? GeolocationFragment
            ?: GeolocationFragment()
    }

    companion object {
        fun start(activity: AppCompatActivity) {
            // Request code 1000 identifies this screen's result in the caller's onActivityResult.
            activity.startActivityForResult(
                Intent(activity, GeolocationActivity::class.java),
                1000
            )
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    override fun _nr_setTrace(trace: Trace?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("GeolocationActivity")
        try {
            // A NoSuchFieldError from the tracing call is ignored so that onCreate still goes on.
            TraceMachine.enterMethod(null, "GeolocationActivity#onCreate", null)
        } catch (e: NoSuchFieldError) {}
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_geolocation)

        // Lets the layout extend behind the status bar while keeping insets stable.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // On recreation the fragment is already restored, so adding it again would put a second
        // copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.geolocation_container, geolocationScreen)
                .commit()
        }

        // Set on every onCreate, recreation included, so whichever fragment instance is in use
        // gets the callback.
        geolocationScreen.onGeolocationResult = {
            setResult(RESULT_OK, Intent())
            navigable.notifyFlowFinished(javaClass)
            finish()
        }

        setRotationStrategy()
        TraceMachine.exitMethod()
    }

    override fun onBackPressed() {
        // The result is set before super so that the caller receives RESULT_CANCELED when the
        // activity finishes.
        setResult(RESULT_CANCELED, Intent())
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The fragment made the permission request, so it handles the answer.
        geolocationScreen.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Tells the New Relic monitor that this activity has become visible.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        // Tells the monitor that this activity is no longer visible.
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
