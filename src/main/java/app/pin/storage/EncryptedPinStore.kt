package app.pin.storage

import app.prefs.PreferencesStore
import crypto.cipher.Cryptographer
import f.b.f_2

/**
 * A repository for storing the login pin.
 */
class EncryptedPinStore(
    private val preferences: PreferencesStore,
    private val cipher: Cryptographer
) : PinRepository {

    /**
     * Any failure while encrypting or writing comes back as an error value rather than being
     * thrown.
     */
    override fun storePin(pin: String): f_2<Unit> = try {
        val encryptedPin = cipher.encrypt(pin)
        preferences.edit {
            putString(keyPinUserPin, encryptedPin)
        }
        f_2.c(Unit)
    } catch (e: Throwable) {
        f_2.b(e)
    }

    /**
     * Retrieves the user pin from the Storage
     */
    override fun getPin(): f_2<String> = try {
        // With no stored pin, the empty string is passed to decrypt, and any failure there becomes
        // an error result.
        val encodedPin = preferences.getString(keyPinUserPin, "")
        f_2.c(cipher.decrypt(encodedPin))
    } catch (e: Throwable) {
        f_2.b(e)
    }

    /**
     * Clears the user pin from the Storage
     */
    override fun clearPin() = preferences.edit { remove(keyPinUserPin) }

    private companion object {
        const val keyPinUserPin = "keyPinUserPin"
    }
}
