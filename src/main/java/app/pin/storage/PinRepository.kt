package app.pin.storage

import arrow.core.Either

/**
 * A place where the login PIN is kept. Failures come back as [Either.Left] rather than being thrown.
 */
interface PinRepository {
    fun storePin(pin: String): Either<Throwable, Unit>

    /**
     * PinLoginMigrator treats a Right with an empty string as no PIN.
     */
    fun getPin(): Either<Throwable, String>

    /**
     * Returns nothing, so a failure here is not reported.
     */
    fun clearPin()
}
