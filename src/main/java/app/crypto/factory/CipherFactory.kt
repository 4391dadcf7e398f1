/*
 * Turns a transformation string into a cipher holder by obtaining a JCA Cipher and wrapping it in
 * CipherModeInitializer.
 */
package app.crypto.factory

import crypto.cipher.CipherFactory as CipherHolder
import crypto.cipher.CipherModeInitializer
import javax.crypto.Cipher

class CipherFactory : Creator<String, CipherHolder> {
    override fun create(transformation: String): CipherHolder {
        val cipher = Cipher.getInstance(transformation)
        return CipherModeInitializer(cipher)
    }
}
