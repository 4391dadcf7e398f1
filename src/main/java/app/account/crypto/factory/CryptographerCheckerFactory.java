/*
 * Builds the app's CryptographerChecker by wrapping the checker from CryptographerCheckers in a
 * DefaultCryptographerChecker, which forwards isAvailable to it.
 */
package app.account.crypto.factory;

import app.account.crypto.CryptographerChecker;
import app.account.crypto.DefaultCryptographerChecker;

import app.crypto.injection.CryptographerCheckers;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for cryptographer checker
 */
public final class CryptographerCheckerFactory {
    public static final @NotNull CryptographerChecker cryptographerChecker() {
        return new DefaultCryptographerChecker(CryptographerCheckers.cryptographerChecker());
    }
}
