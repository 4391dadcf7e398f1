/*
 * Reports whether cryptography can be used right now.
 */
package crypto.cipher;

public interface CryptographerChecker {
    boolean isAvailable();
}
