/*
 * Two-state login status; the type is sealed, so a when over it can be exhaustive.
 */
package account.model

sealed class LoginState {
    class LoggedOut() : LoginState()
    class LoggedIn() : LoginState()
}
