/*
 * Keeps the cryptographer state in memory. It starts as Empty and each set replaces the whole
 * value.
 */
package crypto.cipher;

import app.crypto.CryptoState;

import org.jetbrains.annotations.NotNull;

public final class CryptographerStateStore implements CryptographerStateHolder {
    @NotNull
    public CryptoState state;

    @Override
    @NotNull
    public CryptoState getCryptographerState() {
        return this.state;
    }

    @Override
    public void setCryptographerState(@NotNull CryptoState cryptoState) {
        this.state = cryptoState;
    }

    public CryptographerStateStore() {
        // Starting from Empty means checkers report unavailable until a Ready state is set.
        this.state = CryptoState.Empty.INSTANCE;
    }
}
