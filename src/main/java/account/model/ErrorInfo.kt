package account.model

/**
 * Server error data
 *
 * @param code the error code from the error
 * @param cause the error cause from the error
 */
class ErrorInfo @JvmOverloads constructor(
        val code: String? = null,
        val cause: String? = null,
        val data: Any? = null)
