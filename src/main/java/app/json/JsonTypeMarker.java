package app.json;

/**
 * Common marker for JSON serializers and deserializers.
 */
public interface JsonTypeMarker {}
