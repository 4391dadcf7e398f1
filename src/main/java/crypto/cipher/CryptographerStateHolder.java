/*
 * Reads and replaces the current CryptoState shared by the checker and the state-backed
 * cryptographer.
 */
package crypto.cipher;

import app.crypto.CryptoState;

import org.jetbrains.annotations.NotNull;

public interface CryptographerStateHolder {
    @NotNull
    CryptoState getCryptographerState();

    void setCryptographerState(@NotNull CryptoState cryptoState);
}
