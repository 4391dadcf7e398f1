package com.tormebex.account.activities;

import android.content.Intent;
import android.os.Bundle;

import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.tormebex.account.LoginStatus;
import account.dialog.LoginFragment;
import com.tormebex.account.provider.LoginStatusProviderKt;
import com.tormebex.util.model.ExposedAction;

import e.b.k.i_2;
import e.m.a.j_2;
import e.m.a.q;

public class LoginActivity extends i_2 {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 20 finishes this activity only when it returned result code 0 and the login
        // status is LOGGED_IN; other request codes go to the superclass.
        if (requestCode == 20) {
            if (resultCode == 0 && LoginStatusProviderKt.loginStatusObservable.get() == LoginStatus.LOGGED_IN) {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, which avoids adding a duplicate.
        if (savedInstanceState == null) {
            j_2 fragMgm = (j_2) getSupportFragmentManager();
            boolean extraInvalidCredentials = getIntent().getBooleanExtra("extraInvalidCredentials", false);
            // Both extras are optional; when they are missing the defaults are false and null.
            ExposedAction nextAction = (ExposedAction) getIntent().getSerializableExtra("next_action_extra");
            q fragTrans = new e.m.a.a(fragMgm);
            fragTrans.h(android.R.id.content, LoginFragment.newInstance(extraInvalidCredentials, nextAction), null);
            fragTrans.c();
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
