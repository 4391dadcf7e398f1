/*
 * Single-method time source that returns a long timestamp, with its units left to each
 * implementation.
 */
package app.timing2;

public interface Clock {

    public long getTimestamp();
}
