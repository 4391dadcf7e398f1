/*
 * Fans a single logout notification out to several listeners, calling each one in the order it was
 * passed to the constructor.
 */
package account.logout;

import org.jetbrains.annotations.NotNull;

public final class CompositeLogoutListener implements LogoutListener {

    public final LogoutListener[] listeners;

    public CompositeLogoutListener(@NotNull LogoutListener... listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onLoggedOut() {
        for (LogoutListener listener : listeners)
            listener.onLoggedOut();
    }
}
