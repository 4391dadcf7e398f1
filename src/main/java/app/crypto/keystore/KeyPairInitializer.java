/*
 * Configures a KeyPairGenerator for a validity window. The implementations shown use the first
 * date as the start and the second as the end.
 */
package app.crypto.keystore;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public interface KeyPairInitializer {
    void initialize(@NotNull KeyPairGenerator keyPairGenerator, @NotNull Date date, @NotNull Date date2) throws InvalidAlgorithmParameterException;
}
