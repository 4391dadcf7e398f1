/*
 * Read-only question of whether a user is logged in, implemented by LoginState.
 */
package app.account.state;

public interface LoginStateSource {
    boolean isLoggedIn();
}
