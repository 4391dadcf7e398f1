package app.pin.storage

import app.pin.hash.PinHasher
import app.prefs.PreferencesStore
import f.b.f_2

class HashedPinStore(
    private val preferences: PreferencesStore,
    private val hasher: PinHasher
) : PinRepository {

    /**
     * Only the hash is stored, so the original pin can never be read back.
     */
    override fun storePin(pin: String): f_2<Unit> = try {
        val hashedPin = hasher.hash(pin)
        preferences.edit {
            putString(keyPinUserPinHashed, hashedPin)
        }
        f_2.c(Unit)
    } catch (e: Throwable) {
        f_2.b(e)
    }

    override fun getPin(): f_2<String> = try {
        // This returns the stored hash, or the empty string when no pin is set; callers must
        // compare hashes, not raw pins.
        f_2.c(preferences.getString(keyPinUserPinHashed, ""))
    } catch (e: Throwable) {
        f_2.b(e)
    }

    override fun clearPin() {
        preferences.edit {
            remove(keyPinUserPinHashed)
        }
    }

    private companion object {
        const val keyPinUserPinHashed = "keyPinUserPinHashed"
    }
}
