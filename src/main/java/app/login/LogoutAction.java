/*
 * One logout step; FormLogoutAction runs another LogoutAction within its own.
 */
package app.login;

public interface LogoutAction {
    void logout();
}
