// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship;

import android.app.Application;

public final class Autopilot {
    private Autopilot() {}

    /**
     * Makes sure Airship is flying before a push or token is handled. The stand-in has no manifest
     * autopilot class: the app takes off itself (push.airship.Airship.init), so this only reports
     * whether it has; earlyTakeOff is kept for the callers.
     */
    public static boolean automaticTakeOff(Application application, boolean earlyTakeOff) {
        if (!UAirship.isFlying()) {
            Logger.warn("Airship has not taken off yet; the app must call takeOff first.");
        }
        return UAirship.isFlying();
    }
}
