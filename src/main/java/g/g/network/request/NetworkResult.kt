package g.g.network.request

sealed class NetworkResult<out T> {

    /**
     * Carries the HTTP status with an optionally decoded error body of the success type.
     */
    data class NetworkError<T>(val httpCode: Int, val cause: T?) : NetworkResult<T>()

    data class NetworkThrowable(val throwable: Throwable) : NetworkResult<Nothing>()

}
