package app.account.state;

/**
 * Decides whether a password can be stored for the given login type.
 */
public interface PasswordStoragePolicy {
    /**
     * Implementations return true only when storing is allowed.
     */
    boolean shouldPasswordBeStoredFor(int loginType);
}
