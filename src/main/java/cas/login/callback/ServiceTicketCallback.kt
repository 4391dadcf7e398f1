/*
 * Turns a Retrofit login response into exactly one success or failure call on the wrapped
 * ResponseCallback, checking HTTP status, body presence, reported failure, the castgc cookie and
 * the success flag in that order. A success delivers a copy of the body that carries the cookie
 * value.
 */
package cas.login.callback

import app.login.remote.HeaderReader
import app.login.response.CasError
import app.login.response.LoginResponse2
import g.g.network.core.ResponseCallback
import g.g.network.adapter.RetrofitCallAdapter
import g.g.network.request.NetworkResult
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Response

class ServiceTicketCallback(
    private val callback2: ResponseCallback<LoginResponse2, CasError>,
    private val cookieReader: HeaderReader,
    converter: Converter<Response<LoginResponse2>, NetworkResult<CasError>>
) : RetrofitCallAdapter<LoginResponse2, CasError>(callback2, converter) {

    private fun sendFailure(code: Int, error: CasError) {
        callback2.onResponseFailed(
            NetworkResult.HttpError(
                code,
                error
            )
        )
    }

    override fun onResponse(call: Call<LoginResponse2>, response: Response<LoginResponse2>) {
        val body = response.body()
        // An empty result is treated as a missing ticket cookie.
        val tgt = cookieReader.read(response.raw().headers(), "castgc")

        // The first true branch wins: an HTTP error keeps its own status code, and a non-empty
        // failure string is sent under 200 before the cookie is checked.
        when {
            !response.isSuccessful() -> sendFailure(response.code(), CasError.responseFailedError())
            body == null -> sendFailure(418, CasError.emptyResponseError())
            !body.failure.isNullOrEmpty() -> sendFailure(200, CasError(body.failure))
            tgt.isEmpty() -> sendFailure(418, CasError.missingTgtHeaderError())
            !body.success -> sendFailure(418, CasError.responseSuccessFalseError())
            else -> callback2.onSuccess(body.copy(tgt = tgt))
        }
    }
}
