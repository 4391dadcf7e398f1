package com.tormebex.mapper.exceptions;

/**
 * Thrown by an ObjectMapper when a string cannot be read back into an object.
 */
public class DeserializationMapperException extends Exception {
    public DeserializationMapperException(String message, Throwable cause) {
        // The cause is kept, so its stack trace stays with the report.
        super(message, cause);
    }
}
