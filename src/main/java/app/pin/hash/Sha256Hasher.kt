package app.pin.hash

import java.security.MessageDigest

/**
 * A SHA-256 [PinHasher].
 */
class Sha256Hasher : PinHasher {

    /**
     * Hash a text string.
     *
     * @param text The text string to hash.
     * @return The resulting hash for the provided text string.
     */
    override fun hash(text: String): String =
        MessageDigest.getInstance("SHA-256")
            .run { digest(text.toByteArray(Charsets.UTF_8)) }
            .fold("") { hex, it -> hex + "%02x".format(it) }

}
