/*
 * Reports availability from a state holder. Only a Ready state counts, so Empty or any other state
 * gives false.
 */
package crypto.cipher;

import app.crypto.CryptoState;

import org.jetbrains.annotations.NotNull;

public final class CryptographerStateChecker implements CryptographerChecker {
    public final CryptographerStateHolder stateHolder;

    @Override
    public boolean isAvailable() {
        return this.stateHolder.getCryptographerState() instanceof CryptoState.Ready;
    }

    public CryptographerStateChecker(@NotNull CryptographerStateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }
}
