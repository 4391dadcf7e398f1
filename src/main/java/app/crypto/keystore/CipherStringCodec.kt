/*
 * Encrypts and decrypts strings by wrapping them in a serialized SealedObject and Base64-encoding
 * the bytes. Each call asks its own CipherSource for an initialized cipher, so encryption and
 * decryption use separate providers. Listed crypto and I/O failures are rethrown as
 * CryptoException with the cause attached, and other exceptions propagate unchanged.
 */
package app.crypto.keystore

import android.util.Base64
import crypto.cipher.CipherSource
import crypto.cipher.Cryptographer
import com.tormebex.crypto.CryptoException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.SealedObject

internal class CipherStringCodec(
    private val encryptCipherProvider: CipherSource,
    private val decryptCipherProvider: CipherSource
) : Cryptographer {

    /**
     * Decrypts a Base64 String that was encrypted using [seal]
     */
    private fun unseal(encoded: String, cipher: Cipher): String {
        // Base64 text is decoded and then Java-deserialized; a stream holding another type fails
        // the cast with ClassCastException, which is not converted.
        val sealedObject = ObjectInputStream(ByteArrayInputStream(
            Base64.decode(
                encoded,
                Base64.DEFAULT
            )
        )).readObject() as SealedObject
        // getObject decrypts with the given cipher, so it must be initialized for decryption with
        // the matching key and parameters.
        return sealedObject.getObject(cipher) as String
    }

    /**
     * Returns a Base64 encoded string that is encrypted using [cipher]
     */
    private fun seal(value: String, cipher: Cipher): String {
        val o = SealedObject(value, cipher)
        val bos = ByteArrayOutputStream()
        // use closes the stream, flushing its buffered data into bos before toByteArray reads it.
        ObjectOutputStream(bos).use { oos -> oos.writeObject(o) }
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)
    }

    override fun decrypt(encoded: String) = try {
        unseal(encoded, decryptCipherProvider.initCipher())
    } catch (e: Exception) {
        when (e) {
            is CryptoException,
            is IOException,
            is ClassNotFoundException,
            is BadPaddingException,
            is IllegalBlockSizeException -> throw CryptoException("Failure decrypting string", e)
            else -> throw e
        }
    }

    override fun encrypt(value: String) = try {
        seal(value, encryptCipherProvider.initCipher())
    } catch (e: Exception) {
        when (e) {
            is IOException,
            is IllegalBlockSizeException,
            is CryptoException -> throw CryptoException("Failure trying to encrypt string", e)
            else -> throw e
        }
    }

    private companion object
}
