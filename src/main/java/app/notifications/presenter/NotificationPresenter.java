/*
 * Turns an enable or disable outcome into two steps: it saves the new value in the
 * NotificationStateStore and then tells the view that setup is over.
 */
package app.notifications.presenter;

import app.notifications.NotificationSetupView;
import app.notifications.NotificationStatusListener;
import app.notifications2.NotificationStateStore;

import org.jetbrains.annotations.NotNull;

public final class NotificationPresenter implements NotificationStatusListener {
    public final NotificationStateStore stateStore;
    public final NotificationSetupView view;

    public NotificationPresenter(@NotNull NotificationSetupView view, @NotNull NotificationStateStore stateStore) {
        this.view = view;
        this.stateStore = stateStore;
    }

    @Override // app.notifications.NotificationStatusListener
    public void onNotificationsDisabled() {
        // The value is saved before the view is told, so the store is already updated when the
        // view reacts to the end of setup; the enable path keeps the same order.
        this.stateStore.setNotificationEnabled(false);
        this.view.dispatchNotificationSettingSetupEnd();
    }

    @Override // app.notifications.NotificationStatusListener
    public void onNotificationsEnabled() {
        this.stateStore.setNotificationEnabled(true);
        this.view.dispatchNotificationSettingSetupEnd();
    }
}
