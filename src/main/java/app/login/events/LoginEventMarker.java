package app.login.events;

/**
 * Marker type for login events.
 */
public interface LoginEventMarker {}
