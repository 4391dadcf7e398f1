/*
 * Hosts the notification settings layout as the special-offers screen and reports its end to the
 * shared flow navigator. start launches it for result with a fade transition. The screen ends
 * either by back press or when the settings setup signals its end through SetupEndListener, and
 * both paths call notifyFlowFinished with this class before leaving. The New Relic agent traces
 * onCreate and is told of each start and stop.
 */
package com.tormebex.specialoffers.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import notifications.settings.ui.SetupEndListener
import app.locale.createBaseContextWithForcedLocale
import g.g.r.navigation.FlowNavigator2
import navigation.flow.provider.NavigatorHolder
import app.core.push.R
import app.core.screen.setRotationStrategy
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import kotlin.LazyThreadSafetyMode

@Instrumented
class SpecialOffersActivity : AppCompatActivity(),
    SetupEndListener,
    TraceFieldInterface {

    /**
     * Resolved from NavigatorHolder on first use; NONE skips synchronisation, so it should only be
     * read on the main thread, where the lifecycle callbacks run.
     */
    private val navigable: FlowNavigator2 by lazy(LazyThreadSafetyMode.NONE) {
        NavigatorHolder.instance.get()
    }

    /**
     * Swaps in the context from createBaseContextWithForcedLocale before any resources are loaded.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(createBaseContextWithForcedLocale(newBase))
    }

    override fun onBackPressed() {
        // The navigator is told before super, which finishes the activity.
        navigable.notifyFlowFinished(SpecialOffersActivity::class.java)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("SpecialOffersActivity")
        TraceMachine.enterMethod(null, "SpecialOffersActivity#onCreate", null)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activitiy_notification_settings)
        // The resource flag chooses the layout: content goes behind the status bar only, or also
        // behind the navigation bar when HIDE_NAVIGATION is added.
        window.decorView.systemUiVisibility =
            if (resources.getBoolean(R.bool.push_use_window_insets)) {
                View.SYSTEM_UI_FLAG_VISIBLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        setRotationStrategy()
        TraceMachine.exitMethod()
    }

    override fun onNotificationSettingsSetupEnd() {
        // This mirrors the back-press path, so the navigator hears of the end either way.
        navigable.notifyFlowFinished(SpecialOffersActivity::class.java)
        finish()
    }

    public override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    public override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    // Required by TraceFieldInterface; tracing runs through TraceMachine.
    override fun _nr_setTrace(trace: Trace?) {
    }

    companion object {
        fun start(activity: AppCompatActivity) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    SpecialOffersActivity::class.java
                ), 0
            )
            // Called right after the launch so the fade replaces the default transition.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
