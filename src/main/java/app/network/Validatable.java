/*
 * Lets an object report through isValid whether it passes its own checks.
 */
package app.network;

public interface Validatable {
    boolean isValid();
}
