/*
 * Hosts the PIN setup fragment declared in activity_pin_setup and reacts to its listener callbacks
 * by changing the stored login preference. Success switches the preference to instance login but
 * leaves the activity open until onDone. Cancel, and failure through cancel, restore a preference
 * chosen from pendingResult and then finish. Tracing brackets onCreate, and start and stop are
 * reported to the application state monitor.
 */
package com.tormebex.account.pinlogin.activities

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.tormebex.account.R
import app.account.factory.LoginSettings
import account.provider.loginPreferenceSwitcher
import account.model.LoginStrategy
import com.tormebex.pin.presentation.PinSetupListener
import com.tormebex.pin.presentation.fragments.PinSetupFragment

@Instrumented
class PinSetupActivity : AppCompatActivity(), PinSetupListener, TraceFieldInterface {

    private val pendingResult = LoginSettings.loginPreference
    private val loginPreferenceSwitcher = loginPreferenceSwitcher()

    override fun _nr_setTrace(trace: Trace) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("PinSetupActivity")
        TraceMachine.enterMethod(null, "PinSetupActivity#onCreate", null)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_setup)
        TraceMachine.exitMethod()
    }

    override fun onBackPressed() {
        // Default back handling runs before the fragment is told, so the fragment's onBackPressed
        // may see an activity that is already finishing.
        super.onBackPressed()
        // The fragment in this slot is assumed to be a PinSetupFragment; any other type makes the
        // cast throw.
        val fragment = supportFragmentManager.findFragmentById(R.id.pinSetupFragment)
        if (fragment != null) {
            (fragment as PinSetupFragment).onBackPressed()
        }
    }

    override fun onCancelled() {
        // Read at cancel time, not at creation: 2 restores preferred login, 1 restores username
        // alt login, and any other value leaves the preference unchanged.
        when (pendingResult.retrieveOrDefault()) {
            2 -> loginPreferenceSwitcher.changeLoginPreferenceTo(LoginStrategy.PreferredLogin())
            1 -> loginPreferenceSwitcher.changeLoginPreferenceTo(LoginStrategy.UsernameAltLogin())
        }
        finish()
    }

    override fun onDone() {
        finish()
    }

    override fun onSuccess() {
        // Does not finish the activity; only onDone, onCancelled and onFailure do.
        loginPreferenceSwitcher.changeLoginPreferenceTo(LoginStrategy.InstanceLogin.instance)
    }

    override fun onFailure() {
        Toast.makeText(this, "There was an unexpected error. Please try again later", Toast.LENGTH_SHORT)
            .show()
        Log.e(PinSetupActivity::class.java.simpleName, "Oooops something failed")
        // Reuses the cancel path, so after the toast and log the preference is restored from
        // pendingResult and the activity finishes.
        onCancelled()
    }

    override fun onStart() {
        super.onStart()
        // Mirrors onStop so the monitor gets balanced started and stopped calls.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
