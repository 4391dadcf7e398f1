// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.actions;

import android.content.Intent;

import com.urbanairship.UAirship;

/** Shares the value as plain text through the system chooser. */
public class ShareAction extends Action {
    @Override
    public void perform(ActionArguments arguments) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, arguments.getValue());
        Intent chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UAirship.getApplicationContext().startActivity(chooser);
    }
}
