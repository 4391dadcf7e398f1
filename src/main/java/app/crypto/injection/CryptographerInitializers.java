/*
 * Wires the Android keystore-based initializer from the key provider factory for the given context
 * and the cryptographer factory, both obtained from FactoriesInjector. A fresh initializer is
 * returned on each call.
 */
package app.crypto.injection;

import android.content.Context;

import com.tormebex.crypto.injectors.FactoriesInjector;
import com.tormebex.crypto.keystore.AndroidKeyStoreBasedCryptographerInitializer;

import crypto.cipher.CryptographerInitializer;

import org.jetbrains.annotations.NotNull;

public final class CryptographerInitializers {
    @NotNull
    public static final CryptographerInitializer cryptographerInitializer(@NotNull Context context) {
        return new AndroidKeyStoreBasedCryptographerInitializer(FactoriesInjector.keyProviderFactory(context), FactoriesInjector.cryptographerFactory());
    }
}
