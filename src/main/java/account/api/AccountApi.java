/*
 * Marker interface for the account API; it declares no methods.
 */
package account.api;

public interface AccountApi
{
}
