package com.tormebex.account.exceptions;

/**
 * Thrown when a balance response cannot be converted for display, such as when its currency code
 * is missing.
 */
public class ConversionException extends Exception {

    /**
     * A checked exception, so callers must catch or declare it.
     */
    public ConversionException(String message) {
        super(message);
    }
}
