/*
 * Exposes one fixed X.500 distinguished name, parsed once during class initialization, through a
 * static field and through a getter on the single shared instance.
 */
package app.crypto;

import javax.security.auth.x500.X500Principal;

import org.jetbrains.annotations.NotNull;

public final class CertificateHolder {
    public static final CertificateHolder INSTANCE;
    @NotNull
    public static final X500Principal CERTIFICATE_SUBJECT;

    @NotNull
    public final X500Principal getCERTIFICATE_SUBJECT() {
        return CERTIFICATE_SUBJECT;
    }

    static {
        CertificateHolder holder = new CertificateHolder();
        INSTANCE = holder;
        // The X500Principal constructor parses this string and throws IllegalArgumentException if
        // it is malformed, which would fail class initialization.
        CERTIFICATE_SUBJECT = new X500Principal("CN=Northwind, O=Northwind Ltd");
    }
}
