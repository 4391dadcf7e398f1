/*
 * Carries an optional failure code for login errors; each companion factory returns a new instance
 * holding one fixed code string.
 */
package app.login.response

/**
 * The code is mutable and null when the constructor gets no argument.
 */
data class CasError(
    var failureCode: String? = null
) {
    companion object {
        fun emptyResponseError() = CasError("native.cas.empty.response.body")

        fun responseFailedError() = CasError("native.cas.response.failed")

        fun sessionShareFailedError() = CasError("native.cas.session.share.failed")

        fun missingTgtHeaderError() = CasError("native.cas.missing.TGT.header")

        fun responseSuccessFalseError() = CasError("native.cas.response.success.false")
    }
}
