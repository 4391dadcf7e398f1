// Stand-in for the device's "AndroidKeyStore" JCA provider (absent on a JVM host such as Robolectric):
// a key store and an RSA key-pair generator over software keys held in this process's memory.
package keystore.standin;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AndroidKeyStoreStandIn extends Provider {

    /** The keys of the "device", one entry per alias, for the life of the process. */
    static final Map<String, KeyPair> ENTRIES = new ConcurrentHashMap<>();

    public AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "Stand-in for AndroidKeyStore over software keys");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
    }

    /** Registers the provider once in this JVM. */
    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new AndroidKeyStoreStandIn());
    }

    /** A certificate that only carries the public key, as the app reads it. */
    static final class PublicKeyCertificate extends Certificate {
        private final PublicKey key;
        PublicKeyCertificate(PublicKey key) { super("X.509"); this.key = key; }
        @Override public byte[] getEncoded() { return key.getEncoded(); }
        @Override public void verify(PublicKey k) { throw new UnsupportedOperationException(); }
        @Override public void verify(PublicKey k, String p) { throw new UnsupportedOperationException(); }
        @Override public String toString() { return "PublicKeyCertificate[" + key.getAlgorithm() + "]"; }
        @Override public PublicKey getPublicKey() { return key; }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = ENTRIES.get(alias);
            return pair == null ? null : pair.getPrivate();
        }
        @Override public Certificate[] engineGetCertificateChain(String alias) {
            Certificate c = engineGetCertificate(alias);
            return c == null ? null : new Certificate[]{c};
        }
        @Override public Certificate engineGetCertificate(String alias) {
            KeyPair pair = ENTRIES.get(alias);
            // A bare public-key certificate whose verify throws, unlike AndroidKeyStore, which
            // returns a self-signed X.509 certificate.
            return pair == null ? null : new PublicKeyCertificate(pair.getPublic());
        }
        /**
         * Gives the current time on every call, unlike AndroidKeyStore, which keeps each entry's
         * creation date.
         */
        @Override public Date engineGetCreationDate(String alias) { return ENTRIES.containsKey(alias) ? new Date() : null; }
        /**
         * Throws, unlike AndroidKeyStore, which imports keys.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { ENTRIES.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(ENTRIES.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return ENTRIES.containsKey(alias); }
        @Override public int engineSize() { return ENTRIES.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return ENTRIES.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    /** Takes the alias and key size from the KeyGenParameterSpec (read by name: it is an Android class). */
    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;
        private int keySize = 2048;

        @Override public void initialize(int keysize, SecureRandom random) { keySize = keysize; }

        @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                // Only the alias and size are read, unlike AndroidKeyStore, which also enforces
                // the spec's purposes, digests and paddings.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                if (size > 0) keySize = size;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Not a KeyGenParameterSpec: " + params, e);
            }
        }

        @Override public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator software = KeyPairGenerator.getInstance("RSA");
                software.initialize(keySize);
                // A plain software pair whose private key is encodable, unlike AndroidKeyStore,
                // where the private key stays in the keystore and getEncoded gives null.
                KeyPair pair = software.generateKeyPair();
                if (alias != null) ENTRIES.put(alias, pair);
                return pair;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
