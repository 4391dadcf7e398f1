package com.tormebex.networking.exceptions;

/**
 * Thrown when a network client is asked for an action it does not support (e.g. a synchronous call).
 */
public class NetworkActionNotSupportedException extends UnsupportedOperationException {

    /**
     * Unchecked, and caught by any handler for UnsupportedOperationException.
     */
    public NetworkActionNotSupportedException(String message) {
        super(message);
    }
}
