// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.push;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.Logger;
import com.urbanairship.UAirship;
import com.urbanairship.iam.legacy.LegacyInAppMessageManager;
import com.urbanairship.job.JobInfo;
import com.urbanairship.push.notifications.NotificationActionButtonGroup;
import com.urbanairship.richpush.RichPushInbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Delivers pushes: a push that carries a Message Center message lands in the inbox; with the user's
 * opt-in, one with a non-empty alert is posted as a system notification and one that carries a banner goes
 * to the in-app pipeline. Keeps the notification button groups and the user's opt-in.
 */
public final class PushManager {
    public static final String ACTION_UPDATE_PUSH_REGISTRATION = "ACTION_UPDATE_PUSH_REGISTRATION";

    /** Pushes are handled one at a time on this executor. */
    public static final ExecutorService PUSH_EXECUTOR = Executors.newSingleThreadExecutor();

    private static final String CHANNEL_ID = "push";

    private final RichPushInbox inbox;
    private final LegacyInAppMessageManager legacyInAppMessageManager;
    private final Map<String, NotificationActionButtonGroup> actionGroups = new HashMap<>();
    private volatile boolean userNotificationsEnabled;
    private volatile long registrationUpdatedAt = -1;
    private volatile String lastProvider;
    private int notificationId;

    public PushManager(RichPushInbox inbox, LegacyInAppMessageManager legacyInAppMessageManager) {
        this.inbox = inbox;
        this.legacyInAppMessageManager = legacyInAppMessageManager;
    }

    public void addNotificationActionButtonGroup(String id, NotificationActionButtonGroup group) {
        actionGroups.put(id, group);
    }

    public NotificationActionButtonGroup getNotificationActionGroup(String id) {
        return id == null ? null : actionGroups.get(id);
    }

    public void setUserNotificationsEnabled(boolean enabled) { userNotificationsEnabled = enabled; }

    public boolean getUserNotificationsEnabled() { return userNotificationsEnabled; }

    /** Time (ms since epoch) of the last registration update; -1 before any. */
    public long getRegistrationUpdatedAt() { return registrationUpdatedAt; }

    public String getLastProvider() { return lastProvider; }

    /** Handles one push from the named provider. */
    public void deliverPush(Context context, PushMessage message, String providerClass) {
        lastProvider = providerClass;
        String richPushId = message.getRichPushMessageId();
        if (richPushId != null) {
            Bundle extras = new Bundle();
            for (String key : message.getPushBundle().keySet()) {
                if (key.startsWith(PushMessage.LISTING_PREFIX)) extras.putString(key, message.getExtra(key));
            }
            String title = message.getTitle() != null ? message.getTitle() : message.getAlert();
            inbox.addMessage(richPushId, title, System.currentTimeMillis(), null,
                    message.getExtra(PushMessage.EXTRA_RICH_PUSH_URL),
                    message.getExtra(PushMessage.EXTRA_RICH_PUSH_ICON), extras);
        }
        if (userNotificationsEnabled) {
            if (message.getAlert() != null && !message.getAlert().isEmpty()) postNotification(context, message);
            legacyInAppMessageManager.onPushReceived(context, message);
        }
    }

    /** Posts the push's title and alert with the configured icons and colour; a tap opens the app. */
    private void postNotification(Context context, PushMessage message) {
        AirshipConfigOptions options = UAirship.shared().getAirshipConfigOptions();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("Notifications").build());
        PendingIntent open = PendingIntent.getActivity(context, 0,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Drawable largeIcon = ContextCompat.getDrawable(context, options.notificationLargeIcon);
        // No buttons are posted here. Airship adds the registered button group named by the push.
        manager.notify(notificationId++, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(options.notificationIcon)
                .setLargeIcon(DrawableKt.toBitmap(largeIcon, largeIcon.getIntrinsicWidth(), largeIcon.getIntrinsicHeight(), null))
                .setColor(options.notificationAccentColor)
                .setContentTitle(message.getTitle())
                .setContentText(message.getAlert())
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }

    /** Runs a job dispatched to this component. */
    public void onPerformJob(JobInfo job) {
        // This only records the time. Airship's job refreshes the push token and channel
        // registration with its servers.
        if (ACTION_UPDATE_PUSH_REGISTRATION.equals(job.getAction())) {
            registrationUpdatedAt = System.currentTimeMillis();
            Logger.debug("Push registration updated");
        } else {
            Logger.warn("Unknown push job " + job.getAction());
        }
    }
}
