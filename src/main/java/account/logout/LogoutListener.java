/*
 * Callback run after logout; CompositeLogoutListener chains several implementations.
 */
package account.logout;

public interface LogoutListener {
    void onLoggedOut();
}
