package g.g.network.request;

/**
 * Marker type taken by the {@link Request} constructor; it carries nothing.
 */
public interface RequestMarker {
}
