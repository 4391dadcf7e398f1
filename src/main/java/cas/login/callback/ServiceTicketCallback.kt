package cas.login.callback

import app.login.remote.HeaderReader
import app.login.response.CasError
import app.login.response.LoginResponse2
import g.g.network.core.ResponseCallback
import g.g.network.adapter.RetrofitCallAdapter
import g.g.network.request.NetworkResult
import k.d_2
import k.h_2
import k.t

class ServiceTicketCallback(
    private val callback2: ResponseCallback<LoginResponse2, CasError>,
    private val cookieReader: HeaderReader,
    converter: h_2<t<LoginResponse2>, NetworkResult<CasError>>
) : RetrofitCallAdapter<LoginResponse2, CasError>(callback2, converter) {

    private fun sendFailure(code: Int, error: CasError) {
        callback2.onResponseFailed(
            NetworkResult.HttpError(
                code,
                error
            )
        )
    }

    /**
     * The checks run in order and the first match sends the only callback. For example, a body
     * carrying a failure code gives 200 even if the TGT cookie is missing.
     */
    override fun onResponse(call: d_2<LoginResponse2>, response: t<LoginResponse2>) {
        val body = response.b
        // Read before the checks so an empty TGT can fail the call. Success copies it into
        // ticketGrantingTicket.
        val tgt = cookieReader.read(response.a.headers(), "castgc")

        when {
            !response.b() -> sendFailure(response.a(), CasError.responseFailedError())
            // 418 marks the local checks: null body, missing TGT, and success false.
            body == null -> sendFailure(418, CasError.emptyResponseError())
            !body.failure.isNullOrEmpty() -> sendFailure(200, CasError(body.failure))
            tgt.isEmpty() -> sendFailure(418, CasError.missingTgtHeaderError())
            !body.success -> sendFailure(418, CasError.responseSuccessFalseError())
            else -> callback2.onSuccess(body.copy(ticketGrantingTicket = tgt))
        }
    }
}
