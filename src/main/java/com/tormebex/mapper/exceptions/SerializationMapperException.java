package com.tormebex.mapper.exceptions;

/**
 * Thrown by an ObjectMapper when an object cannot be written as a string.
 */
public class SerializationMapperException extends Exception {
    public SerializationMapperException(String message, Throwable cause) {
        // The cause is kept, so its stack trace stays with the report.
        super(message, cause);
    }
}
