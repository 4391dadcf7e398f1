/*
 * Builds a checker that reports whether the cryptographer is usable. It reads the state from the
 * repository that FactoriesInjector supplies.
 */
package app.crypto.injection;

import com.tormebex.crypto.injectors.FactoriesInjector;

import crypto.cipher.CryptographerChecker;
import crypto.cipher.CryptographerStateChecker;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class CryptographerCheckers {
    @JvmStatic
    @NotNull
    public static final CryptographerChecker cryptographerChecker() {
        // Each call returns a new checker. It decides availability at the moment isAvailable is
        // called, not when it was built.
        return new CryptographerStateChecker(FactoriesInjector.getCRYPTOGRAPHER_STATE_REPOSITORY());
    }
}
