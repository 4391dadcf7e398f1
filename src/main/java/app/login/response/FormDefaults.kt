package app.login.response

import g.c.c.x.b

/**
 * Each field is bound to the JSON key given in its annotation, so renaming a property does not
 * change which key it reads.
 */
data class FormDefaults(
    @b("lt")
    val ticket: String,

    @b("executionKey")
    val executionKey: String,

    @b("username")
    val username: String,

    @b("password")
    val password: String,

    @b("rememberUsername")
    val rememberUsername: Boolean,

    @b("keepMeLoggedIn")
    val keepMeLoggedIn: Boolean,

    @b("_eventId")
    val eventId: String
)
