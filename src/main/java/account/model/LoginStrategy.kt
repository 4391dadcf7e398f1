/*
 * Login approaches, each fixing an integer loginPreference from 0 to 3. InstanceLogin also exposes
 * one shared instance as a Java static field.
 */
package account.model

sealed class LoginStrategy(val loginPreference: Int) {

    class UsernameLogin(val username: String? = null) : LoginStrategy(0)
    class UsernameAltLogin(val username: String? = null) : LoginStrategy(1)
    class PreferredLogin() : LoginStrategy(2)
    class InstanceLogin() : LoginStrategy(3) {
        companion object {
            @JvmField
            val instance = InstanceLogin()
        }
    }
}
