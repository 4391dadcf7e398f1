/*
 * Configures a key pair generator for devices below API 23 using KeyPairGeneratorSpec. The
 * keystore alias is the same literal the API 23 initializer uses, so both paths target the same
 * keystore entry.
 */
package app.crypto.keystore;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import app.crypto.CertificateHolder;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class LegacyKeyPairInitializer implements KeyPairInitializer {
    public final Context context;

    @Override
    public void initialize(@NotNull KeyPairGenerator keyPairGenerator, @NotNull Date now, @NotNull Date endDate) throws InvalidAlgorithmParameterException {
        // The builder needs the stored Context, which is why this initializer, unlike the API 23
        // one, holds one.
        KeyPairGeneratorSpec.Builder alias = new KeyPairGeneratorSpec.Builder(this.context).setAlias("whAlias");
        // Certificate subject, serial number one, validity from now to endDate and a 2048-bit key
        // all go into a single spec. The generator throws InvalidAlgorithmParameterException if it
        // rejects the spec.
        keyPairGenerator.initialize(alias.setSubject(CertificateHolder.INSTANCE.getCERTIFICATE_SUBJECT()).setSerialNumber(BigInteger.ONE).setStartDate(now).setEndDate(endDate).setKeySize(2048).build());
    }

    public LegacyKeyPairInitializer(@NotNull Context context) {
        this.context = context;
    }
}
