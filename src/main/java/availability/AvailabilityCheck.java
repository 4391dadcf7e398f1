package availability;

/**
 * Abstraction over a service availability probe so callers can substitute it in tests.
 */
public interface AvailabilityCheck {

    /**
     * Indicates if the checked service can be used.
     *
     * @return true if available; false otherwise.
     */
    boolean isAvailable();
}
