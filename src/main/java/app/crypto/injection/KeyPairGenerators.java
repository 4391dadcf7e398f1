/*
 * Picks the RSA key pair generator setup according to the device API level. On API 23 and above it
 * uses the KeyGenParameterSpec-based initializer. Below that it uses the
 * KeyPairGeneratorSpec-based one, which needs a Context.
 */
package app.crypto.injection;

import android.content.Context;
import android.os.Build;

import app.crypto.keystore.KeyPairSource;
import app.crypto.keystore.LegacyKeyPairInitializer;
import app.crypto.keystore.MarshmallowKeyPairInitializer;
import app.crypto.keystore.RsaKeyPairSource;

import org.jetbrains.annotations.NotNull;

public final class KeyPairGenerators {
    @NotNull
    public static final KeyPairSource keyPairGeneratorWrapper(@NotNull Context context) {
        RsaKeyPairSource rsaKeyPairSource;
        // For example, SDK_INT 22 takes the legacy branch and SDK_INT 23 takes the other one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rsaKeyPairSource = new RsaKeyPairSource(new MarshmallowKeyPairInitializer());
        } else {
            rsaKeyPairSource = new RsaKeyPairSource(new LegacyKeyPairInitializer(context));
        }
        return rsaKeyPairSource;
    }
}
