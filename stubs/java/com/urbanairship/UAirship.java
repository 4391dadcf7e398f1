// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import com.urbanairship.actions.ActionRegistry;
import com.urbanairship.iam.InAppMessageManager;
import com.urbanairship.iam.legacy.LegacyInAppMessageManager;
import com.urbanairship.push.PushManager;
import com.urbanairship.richpush.RichPushInbox;

public final class UAirship {
    private static volatile UAirship sharedAirship;
    private static Context applicationContext;

    private final AirshipConfigOptions options;
    private final RichPushInbox inbox = new RichPushInbox();
    private final ActionRegistry actionRegistry = new ActionRegistry();
    private final InAppMessageManager inAppMessageManager = new InAppMessageManager();
    private final LegacyInAppMessageManager legacyInAppMessageManager;
    private final PushManager pushManager;
    private String namedUserId;
    private String language;

    private UAirship(AirshipConfigOptions options) {
        this.options = options;
        this.legacyInAppMessageManager = new LegacyInAppMessageManager(inAppMessageManager);
        this.pushManager = new PushManager(inbox, legacyInAppMessageManager);
    }

    /** Takes off once; later calls keep the first instance. */
    public static synchronized void takeOff(Application application, AirshipConfigOptions options) {
        if (sharedAirship != null) {
            Logger.warn("Airship has already taken off.");
            return;
        }
        applicationContext = application.getApplicationContext();
        sharedAirship = new UAirship(options);
        application.registerActivityLifecycleCallbacks(sharedAirship.inAppMessageManager);
    }

    public static boolean isFlying() { return sharedAirship != null; }

    /** Throws until takeOff has run. */
    public static UAirship shared() {
        UAirship airship = sharedAirship;
        if (airship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return airship;
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("TakeOff must be called first.");
        }
        return applicationContext;
    }

    public AirshipConfigOptions getAirshipConfigOptions() { return options; }

    public RichPushInbox getInbox() { return inbox; }

    public PushManager getPushManager() { return pushManager; }

    public ActionRegistry getActionRegistry() { return actionRegistry; }

    public InAppMessageManager getInAppMessageManager() { return inAppMessageManager; }

    public LegacyInAppMessageManager getLegacyInAppMessageManager() { return legacyInAppMessageManager; }

    /** The named user (the account) the channel belongs to; null for none. */
    public String getNamedUserId() { return namedUserId; }

    /**
     * This stub only stores the id, while the real SDK sets the named user through its NamedUser
     * object and syncs it with the Airship backend.
     */
    public void setNamedUserId(String id) { namedUserId = id; }

    public String getLanguage() { return language; }

    public void setLanguage(String language) { this.language = language; }
}
