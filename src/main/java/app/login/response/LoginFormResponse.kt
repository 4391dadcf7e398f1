/*
 * Gson model of the login form reply; either field is null when its key is absent.
 */
package app.login.response

import com.google.gson.annotations.SerializedName

data class LoginFormResponse(
    @SerializedName("recoverLoginUrl")
    val recoverLoginUrl: String?,
    @SerializedName("form_defaults")
    val formDefaults: FormDefaults?
)
