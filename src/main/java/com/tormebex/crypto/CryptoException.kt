package com.tormebex.crypto

/**
 * Failure of a key, cipher or cryptographer operation; the cause is kept when there is one.
 */
class CryptoException(message: String, cause: Throwable? = null) : Exception(message, cause)
