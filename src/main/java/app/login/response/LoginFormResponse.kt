package app.login.response

import g.c.c.x.b

/**
 * Both fields are nullable, so callers must handle a response that lacks either key.
 */
data class LoginFormResponse(
    @b("recoverLoginUrl")
    val recoverLoginUrl: String?,
    @b("form_defaults")
    val formDefaults: FormDefaults?
)
