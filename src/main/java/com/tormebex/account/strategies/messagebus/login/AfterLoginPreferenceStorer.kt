package com.tormebex.account.strategies.messagebus.login

/**
 * Keeps the login preference that a login reported, once the login has succeeded.
 */
interface AfterLoginPreferenceStorer {
    /**
     * Given the value as the login reported it.
     */
    fun store(loginPreference: Int)
}
