/*
 * Marker interface for PIN callbacks; it declares no methods.
 */
package account.ui.login;

public interface PinCallbacks
{
}
