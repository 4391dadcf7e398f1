package app.account.crypto;

/**
 * Cryptographer checker interface
 */
public interface CryptographerChecker {
    /**
     * Called to check if cryptographer is available
     * @return true, if cryptographer is available, false otherwise
     */
    boolean isAvailable();
}
