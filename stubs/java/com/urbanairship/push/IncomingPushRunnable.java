// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.push;

import android.content.Context;

import com.urbanairship.Logger;
import com.urbanairship.UAirship;

/** Delivers one push to the PushManager; run on PushManager.PUSH_EXECUTOR. */
public final class IncomingPushRunnable implements Runnable {
    private final Context context;
    private final PushMessage message;
    private final String providerClass;

    private IncomingPushRunnable(Builder b) {
        context = b.context;
        message = b.message;
        providerClass = b.providerClass;
    }

    @Override
    public void run() {
        if (!UAirship.isFlying()) {
            Logger.warn("Airship is not flying; push dropped.");
            return;
        }
        UAirship.shared().getPushManager().deliverPush(context, message, providerClass);
    }

    public static final class Builder {
        final Context context;
        public PushMessage message;
        public String providerClass;

        public Builder(Context context) { this.context = context.getApplicationContext(); }

        public IncomingPushRunnable build() {
            if (message == null) throw new IllegalArgumentException("Push message missing");
            return new IncomingPushRunnable(this);
        }
    }
}
