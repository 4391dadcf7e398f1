package util.hash

import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Sha1Hasher {
    fun toSha(value : String) : String{
        try {
            val digest = MessageDigest.getInstance("SHA-1")
            digest.update(value.toByteArray(StandardCharsets.UTF_8))
            val messageDigest = digest.digest()
            // Create Hex String
            val hexString = StringBuilder()
            // Signum 1 reads the digest as positive; leading zeros are kept, so the hash is always
            // 40 characters.
            val number = BigInteger(1, messageDigest)
            hexString.append(number.toString(16).padStart(40, '0'))
            return hexString.toString()
        } catch (e:NoSuchAlgorithmException) {
            return ""
        }
    }
}
