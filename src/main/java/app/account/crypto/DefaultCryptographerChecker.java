package app.account.crypto;

import org.jetbrains.annotations.NotNull;

/**
 * Default Cryptographer checker
 */
public final class DefaultCryptographerChecker implements CryptographerChecker {
    /**
     * Wrapped checker from the crypto module; this class only adapts it to the account interface.
     */
    public final crypto.cipher.CryptographerChecker cryptographer;

    public DefaultCryptographerChecker(@NotNull crypto.cipher.CryptographerChecker cryptographer) {
        this.cryptographer = cryptographer;
    }

    /**
     * Called to check if cryptographer is available
     * @return true, if cryptographer is available, false otherwise
     */
    @Override
    public boolean isAvailable() {
        // Delegates on every call, so availability is not cached.
        return cryptographer.isAvailable();
    }
}
