// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam;

import android.content.Context;

/** Shows one in-app message; the app supplies adapters through a Factory. */
public interface InAppMessageAdapter {

    void onDisplay(Context context, DisplayHandler displayHandler);

    interface Factory {
        InAppMessageAdapter createAdapter(InAppMessage message);
    }
}
