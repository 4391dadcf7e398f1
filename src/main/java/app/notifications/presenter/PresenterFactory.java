/*
 * Builds a new NotificationPresenter on each call and hands back only its
 * NotificationStatusListener side, so callers see just the enable and disable callbacks. The
 * singleton itself holds no state.
 */
package app.notifications.presenter;

import app.notifications.NotificationSetupView;
import app.notifications.NotificationStatusListener;
import app.notifications2.NotificationStateStore;

import org.jetbrains.annotations.NotNull;

public final class PresenterFactory {
    public static final PresenterFactory instance = new PresenterFactory();

    @NotNull
    public final NotificationStatusListener getPresenter(@NotNull NotificationSetupView view, @NotNull NotificationStateStore notificationStateStore) {
        return new NotificationPresenter(view, notificationStateStore);
    }
}
