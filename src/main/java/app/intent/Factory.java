package app.intent;

/**
 * Functional interface for objects able to manufacture instances of type [T], given some sort of state represented
 * as the input type [F].
 */
@FunctionalInterface
public interface Factory<F, T> {
    /**
     * Implementations map one input value to one product; the interface itself places no rule on
     * null input or result.
     */
    T create(F input);
}
