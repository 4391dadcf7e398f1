/*
 * Single callback LoginFragment invokes when a login completes successfully.
 */
package account.dialog;

public interface LoginNavigator {
    void onLoginComplete();
}
