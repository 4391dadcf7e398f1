/*
 * Forwards an incoming deep link. The URI from the launching intent is copied into a new intent
 * aimed at the activity class that DeepLinkSdk supplies, that activity is started, and this one
 * then finishes. onCreate runs inside a New Relic trace, and onStart and onStop report visibility
 * to the application state monitor.
 */
package com.tormebex.deeplinks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import deeplink.DeepLinkSdk

@Instrumented
class DeepLinkActivity : Activity(),TraceFieldInterface {
    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("DeepLinkActivity")
        TraceMachine.enterMethod(null, "DeepLinkActivity#onCreate", null)

        super.onCreate(savedInstanceState)
        intent?.let { sourceIntent ->
            sourceIntent.data?.let { data ->
                val mapActivityClass: Class<*> = DeepLinkSdk.instance.handlingActivity
                val mapIntent = Intent(applicationContext, mapActivityClass)
                mapIntent.data = data
                startActivity(mapIntent)
            }
        }
        // This also runs when the intent or its data is null, so the activity closes whether or
        // not a link was forwarded.
        finish()
        TraceMachine.exitMethod()
    }

    // Instrumentation hook; the trace is not kept.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onStart() {

        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()

    }

    override fun onStop() {

        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()

    }
}
