/*
 * Forwards encrypt and decrypt to the cryptographer held by the current CryptoState. The state is
 * looked up on every call, so a later change to Ready takes effect without rebuilding this object.
 */
package crypto.cipher;

import com.tormebex.crypto.CryptoException;

import app.crypto.CryptoState;

import org.jetbrains.annotations.NotNull;

public final class StateBackedCryptographer implements Cryptographer {
    public final CryptographerStateHolder stateHolder;

    /**
     * Returns the cryptographer only when the state is Ready. An Empty or any other state throws a
     * CryptoException with no cause, so encrypt and decrypt fail instead of returning a value.
     */
    public final Cryptographer getCryptographer() throws CryptoException {
        CryptoState state = this.stateHolder.getCryptographerState();
        if (state instanceof CryptoState.Ready) {
            return ((CryptoState.Ready) state).getCryptographer();
        }
        throw new CryptoException("Could not obtain cryptographer instance", null);
    }

    @Override
    @NotNull
    public String decrypt(@NotNull String cipherText) throws CryptoException {
        return getCryptographer().decrypt(cipherText);
    }

    @Override
    @NotNull
    public String encrypt(@NotNull String plainText) throws CryptoException {
        return getCryptographer().encrypt(plainText);
    }

    public StateBackedCryptographer(@NotNull CryptographerStateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }
}
