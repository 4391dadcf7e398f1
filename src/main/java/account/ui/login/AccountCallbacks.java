/*
 * Marker interface for account callbacks; it declares no methods.
 */
package account.ui.login;

public interface AccountCallbacks
{
}
