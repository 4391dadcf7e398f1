/*
 * Supplies a Cryptographer that delegates to whatever cryptographer the state repository holds
 * when encrypt or decrypt is called.
 */
package app.crypto.injection;

import com.tormebex.crypto.injectors.FactoriesInjector;

import crypto.cipher.Cryptographer;
import crypto.cipher.StateBackedCryptographer;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class CryptographerProvider {
    @JvmStatic
    @NotNull
    public static final Cryptographer cryptographer() {
        // Each call returns a new wrapper. All the wrappers read the holder returned by
        // FactoriesInjector.
        return new StateBackedCryptographer(FactoriesInjector.getCRYPTOGRAPHER_STATE_REPOSITORY());
    }
}
