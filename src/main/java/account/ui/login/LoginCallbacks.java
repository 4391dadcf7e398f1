/*
 * Marker interface for login callbacks; it declares no methods.
 */
package account.ui.login;

public interface LoginCallbacks
{
}
