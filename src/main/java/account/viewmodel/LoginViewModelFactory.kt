/*
 * Obtains a LoginViewModel scoped to an activity or fragment through ViewModelProviders, using a
 * factory built from flowName, then wires the model to the target's lifecycle for logout handling
 * and subscribes the target's observers.
 */
package account.viewmodel

import com.tormebex.account.viewmodel.ViewModelTarget
import androidx.lifecycle.ViewModelProviders
import account.provider.loginViewModelFactory
import account.provider.logoutLifecycleObserver

class LoginViewModelFactory(private val flowName: String) {
    fun create(target: ViewModelTarget): LoginViewModel {
        val loginViewModel = when (target) {
            is ViewModelTarget.ActivityTarget -> {
                ViewModelProviders.of(
                    target.activity, loginViewModelFactory(flowName)
                ).get(LoginViewModel::class.java)
            }
            is ViewModelTarget.FragmentTarget -> {
                ViewModelProviders.of(
                    target.fragment, loginViewModelFactory(flowName)
                ).get(LoginViewModel::class.java)
            }
            is ViewModelTarget.CredentialsTarget -> {
                // CredentialsTarget is rejected here, before any wiring happens.
                throw IllegalArgumentException("Should not be used directly")
            }
        }

        // This wiring runs on every create call, including when the provider returns an already
        // existing instance.
        target.addLifecycleObserver(logoutLifecycleObserver(loginViewModel))
        target.subscribeObservers(loginViewModel)
        return loginViewModel
    }
}
