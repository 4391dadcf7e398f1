/*
 * Stores whether notifications are enabled and lets observers register; reading the value may
 * return null as well as true or false.
 */
package app.notifications2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NotificationStateStore {
    @Nullable
    Boolean isNotificationEnabled();

    void registerNotificationStateObserver(@NotNull NotificationStateObserver notificationStateObserver);

    void setNotificationEnabled(boolean enabled);
}
