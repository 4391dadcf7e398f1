/*
 * Keeps a hash of the login PIN under one preferences key. getPin returns that stored hash, not
 * the PIN. storePin and getPin report failures as Either.left.
 */
package app.pin.storage

import app.pin.hash.PinHasher
import app.prefs.PreferencesStore
import arrow.core.Either

class HashedPinStore(
    private val preferences: PreferencesStore,
    private val hasher: PinHasher
) : PinRepository {

    override fun storePin(pin: String): Either<Throwable, Unit> = try {
        val hashedPin = hasher.hash(pin)
        preferences.edit {
            it.putString(keyPinUserPinHashed, hashedPin)
        }
        Either.right(Unit)
    } catch (e: Throwable) {
        Either.left(e)
    }

    override fun getPin(): Either<Throwable, String> = try {
        Either.right(preferences.getString(keyPinUserPinHashed, ""))
    } catch (e: Throwable) {
        Either.left(e)
    }

    /**
     * Unlike the other methods, clearPin lets any exception from edit propagate.
     */
    override fun clearPin() {
        preferences.edit {
            it.remove(keyPinUserPinHashed)
        }
    }

    private companion object {
        const val keyPinUserPinHashed = "keyPinUserPinHashed"
    }
}
