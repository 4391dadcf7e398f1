/*
 * Single simple-login variant with preference fixed at 3, the same number InstanceLogin uses.
 */
package account.model

sealed class SimpleLoginStrategy(val loginPreference: Int) {
    class DefaultSimpleLogin : SimpleLoginStrategy(3)
}
