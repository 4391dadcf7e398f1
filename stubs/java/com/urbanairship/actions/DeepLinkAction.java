// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.actions;

import android.content.Intent;

import com.urbanairship.UAirship;

/** Opens the value as a deep link into the app. */
public class DeepLinkAction extends Action {
    @Override
    public void perform(ActionArguments arguments) {
        Intent intent = new Intent(Intent.ACTION_VIEW, ActionRegistry.parse(arguments.getValue()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setPackage(UAirship.getApplicationContext().getPackageName());
        UAirship.getApplicationContext().startActivity(intent);
    }
}
