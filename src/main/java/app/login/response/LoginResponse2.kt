/*
 * Gson model of a login response; since every parameter has a default, Kotlin generates a
 * no-argument constructor, so absent JSON fields keep these defaults.
 */
package app.login.response

import com.google.gson.annotations.SerializedName

data class LoginResponse2(
    @SerializedName("next")
    val next: String = "",
    @SerializedName("tempPassword")
    val temporaryPassword: Boolean = false,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("serviceTicket")
    val serviceTicket: String = "",
    @SerializedName("failure")
    val failure: String? = null,
    val tgt: String? = null
) {
    override fun toString(): String =
        "LoginResponse(next=$next, temporaryPassword=$temporaryPassword, success=$success, " +
            "serviceTicket=$serviceTicket, failure=$failure, tgt=$tgt)"
}
