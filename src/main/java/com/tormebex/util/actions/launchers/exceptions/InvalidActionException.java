package com.tormebex.util.actions.launchers.exceptions;

/**
 * Thrown when an action cannot be turned into something to launch, such as an activity class that
 * cannot be found.
 */
public class InvalidActionException extends Exception {

    /**
     * The cause keeps the underlying failure, such as the failed class lookup.
     */
    public InvalidActionException(String message, Throwable cause) {
        super(message, cause);
    }
}
