/*
 * Models failed network outcomes as either an HTTP status code with an optional error body or a
 * thrown exception.
 */
package g.g.network.request

sealed class NetworkResult<out T> {

    data class HttpError<T>(val httpCode: Int, val cause: T?) : NetworkResult<T>()

    data class ThrowableError(val throwable: Throwable) : NetworkResult<Nothing>()

}
