/*
 * Builds a message-bus preference storer backed by the shared login preference repository; each
 * call returns a new instance.
 */
package account.provider

import app.account.factory.LoginSettings
import com.tormebex.account.strategies.messagebus.login.AfterLoginPreferenceStorer
import com.tormebex.account.strategies.messagebus.login.MessageBusAfterLoginPreferenceStorer

fun afterLoginPreferenceStorer(): AfterLoginPreferenceStorer =
        MessageBusAfterLoginPreferenceStorer(LoginSettings.loginPreferenceRepository())
