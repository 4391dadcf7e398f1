/*
 * Generic marker interface with no methods; the type parameter only tags implementers.
 */
package g.g.network.marker;

public interface ResponseMarker<T> { }
