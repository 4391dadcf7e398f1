/*
 * Notification extender that puts a notification into the group named by its tag and raises its
 * priority.
 */
package inbox.bitmap;

import androidx.core.app.NotificationCompat;

import org.jetbrains.annotations.NotNull;

public final class TagExtender implements NotificationCompat.Extender {
    public final String tag;

    @Override
    @NotNull
    public NotificationCompat.Builder extend(@NotNull NotificationCompat.Builder notification) {
        notification.setGroup(tag);
        // Priority 1 is NotificationCompat.PRIORITY_HIGH.
        notification.setPriority(1);
        // It returns the same builder it was given, so calls can be chained.
        return notification;
    }

    public TagExtender(@NotNull String tag) {
        super();
        this.tag = tag;
    }
}
