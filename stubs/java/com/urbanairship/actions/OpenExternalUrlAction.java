// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.actions;

import android.content.Intent;

import com.urbanairship.UAirship;

/** Opens the value, a URL, in whatever app handles it (a browser). */
public class OpenExternalUrlAction extends Action {
    @Override
    public boolean acceptsArguments(ActionArguments arguments) {
        return super.acceptsArguments(arguments) && ActionRegistry.parse(arguments.getValue()).getScheme() != null;
    }

    @Override
    public void perform(ActionArguments arguments) {
        Intent intent = new Intent(Intent.ACTION_VIEW, ActionRegistry.parse(arguments.getValue()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UAirship.getApplicationContext().startActivity(intent);
    }
}
