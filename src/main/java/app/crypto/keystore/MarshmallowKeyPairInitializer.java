/*
 * Configures a key pair generator on API 23 and above with KeyGenParameterSpec. The alias,
 * certificate subject, serial number one, validity window and 2048-bit key size match the legacy
 * initializer.
 */
package app.crypto.keystore;

import android.annotation.TargetApi;
import android.security.keystore.KeyGenParameterSpec;

import app.crypto.CertificateHolder;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 * The API 23 annotation holds because KeyPairGenerators only constructs this class when SDK_INT is
 * at least M.
 */
@TargetApi(23)
public final class MarshmallowKeyPairInitializer implements KeyPairInitializer {
    @Override
    public void initialize(@NotNull KeyPairGenerator keyPairGenerator, @NotNull Date now, @NotNull Date endDate) throws InvalidAlgorithmParameterException {
        // SHA-256 and SHA-512 digests and PKCS1Padding encryption padding are declared on the key.
        // A cipher that requests a digest or padding not listed here is rejected by the keystore
        // key.
        KeyGenParameterSpec.Builder purposes = new KeyGenParameterSpec.Builder("whAlias", 3).setDigests(new String[]{"SHA-256", "SHA-512"}).setCertificateSubject(CertificateHolder.INSTANCE.getCERTIFICATE_SUBJECT()).setCertificateSerialNumber(BigInteger.ONE).setKeyValidityStart(now).setKeyValidityEnd(endDate).setEncryptionPaddings(new String[]{"PKCS1Padding"}).setKeySize(2048);
        keyPairGenerator.initialize(purposes.build());
    }
}
