/*
 * Marker interface that declares no methods and adds no behavior.
 */
package app.listener;

public interface PreferenceMarker {
}
