package app.pin.storage

import app.prefs.PreferencesStore
import crypto.cipher.Cryptographer
import arrow.core.Either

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
    override fun storePin(pin: String): Either<Throwable, Unit> = try {
        val encryptedPin = cipher.encrypt(pin)
        preferences.edit {
            it.putString(keyPinUserPin, encryptedPin)
        }
        Either.right(Unit)
    } catch (e: Throwable) {
        Either.left(e)
    }

    /**
     * Retrieves the user pin from the Storage
     */
    override fun getPin(): Either<Throwable, String> = try {
        // With no stored pin, the empty string is passed to decrypt, and any failure there becomes
        // an error result.
        val encodedPin = preferences.getString(keyPinUserPin, "")
        Either.right(cipher.decrypt(encodedPin))
    } catch (e: Throwable) {
        Either.left(e)
    }

    /**
     * Clears the user pin from the Storage
     */
    override fun clearPin() = preferences.edit { it.remove(keyPinUserPin) }

    private companion object {
        const val keyPinUserPin = "keyPinUserPin"
    }
}
