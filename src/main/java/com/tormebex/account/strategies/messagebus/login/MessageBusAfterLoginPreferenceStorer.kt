/*
 * Saves the login preference after a successful login, mapping 2 to 1 and skipping the write when
 * the store already returns that value, or defaults to it.
 */
package com.tormebex.account.strategies.messagebus.login

import app.store.DefaultingStore

class MessageBusAfterLoginPreferenceStorer(private val loginPreferenceRepository: DefaultingStore<Int>) :
    AfterLoginPreferenceStorer {

    override fun store(loginPreference: Int) {
        val value = buildLoginPreference(loginPreference)
        // For example, if the store holds 1, an input of 2 becomes 1, so nothing is written.
        if (loginPreferenceRepository.retrieveOrDefault() != value) {
            loginPreferenceRepository.store(value)
        }
    }

    // A preference of 2 is stored as 1.
    private fun buildLoginPreference(loginPreference: Int): Int =
        if (loginPreference == 2) 1 else loginPreference
}
