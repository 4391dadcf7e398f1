package com.tormebex.pin.domain.hashing

/**
 * Exception thrown when a hashing operation failed.
 *
 * @param message the detail message
 * @param cause the cause of the exception
 */
class HashException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
