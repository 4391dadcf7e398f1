/*
 * Marker interface with no methods; implementers only declare the type.
 */
package g.g.network.cookie;

public interface CookieStore { }
