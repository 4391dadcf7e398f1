/*
 * Hosts the login screen. On a fresh start it puts a LoginFragment into the content root, passing
 * it the invalid-credentials flag and an optional next action from the launching intent. A result
 * for request 20 closes the screen once the user is logged in.
 */
package com.tormebex.account.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.tormebex.account.LoginStatus;
import account.dialog.LoginFragment;
import account.provider.LoginStatusHolder;
import com.tormebex.util.model.ExposedAction;

public class LoginActivity extends AppCompatActivity {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20) {
            // Result 0 is RESULT_CANCELED, and the screen closes only when the shared login status
            // is also LOGGED_IN.
            if (resultCode == 0 && LoginStatusHolder.loginStatus.get() == LoginStatus.LOGGED_IN) {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the existing LoginFragment, so it is
        // added only on a fresh start to avoid a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragMgm = getSupportFragmentManager();
            boolean extraInvalidCredentials = getIntent().getBooleanExtra("extraInvalidCredentials", false);
            // If the extra is missing, null is passed on to the fragment as the next action.
            ExposedAction nextAction = (ExposedAction) getIntent().getSerializableExtra("next_action_extra");
            FragmentTransaction fragTrans = fragMgm.beginTransaction();
            fragTrans.replace(android.R.id.content, LoginFragment.newInstance(extraInvalidCredentials, nextAction), null);
            fragTrans.commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
