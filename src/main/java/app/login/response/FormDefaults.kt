/*
 * Holds a login form's default values as parsed by Gson; each property is read from the JSON key
 * named in its annotation, so ticket comes from lt and eventId from _eventId.
 */
package app.login.response

import com.google.gson.annotations.SerializedName

data class FormDefaults(
    @SerializedName("lt")
    val ticket: String,

    @SerializedName("executionKey")
    val executionKey: String,

    @SerializedName("username")
    val username: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("rememberUsername")
    val rememberUsername: Boolean,

    @SerializedName("keepMeLoggedIn")
    val keepMeLoggedIn: Boolean,

    @SerializedName("_eventId")
    val eventId: String
)
