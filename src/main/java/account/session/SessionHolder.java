/*
 * Marker interface for session holders; it declares no methods.
 */
package account.session;

public interface SessionHolder
{    
}
