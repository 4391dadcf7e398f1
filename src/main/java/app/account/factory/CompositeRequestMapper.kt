/*
 * Builds a composite login listener from the callbacks fixed at construction plus the callback
 * passed to create.
 */
package app.account.factory

import app.intent.Factory
import app.login.events.callbacks.CompositeLoginListener
import app.login.events.callbacks.LoginCallback

class CompositeRequestMapper(private vararg val mappers: LoginCallback) :
    Factory<LoginCallback, LoginCallback> {

    override fun create(params: LoginCallback): CompositeLoginListener {
        // The passed callback goes last in the array, after every constructor callback.
        val listener = arrayOf<LoginCallback>(*mappers, params)
        return CompositeLoginListener(*listener)
    }
}
