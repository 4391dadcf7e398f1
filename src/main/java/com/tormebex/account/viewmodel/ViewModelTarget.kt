/*
 * Connects a LoginViewModel's LiveData streams to a LoginResultHandler on one lifecycle owner. The
 * base subscribeObservers sends login state, username and password validity, and login result
 * events to the handler. CredentialsTarget adds optional observers for username and password
 * population and for auto-login support. FragmentTarget binds to the fragment's view lifecycle,
 * while ActivityTarget binds to the activity and requires all three extra observers.
 */
package com.tormebex.account.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import account.model.LoginState
import account.viewmodel.LoginViewModel
import account.view.LoginResultHandler
import app.event.Event
import app.event.EventObserver

/**
 * The subclasses always pass the owner's own lifecycle here, so addLifecycleObserver and the
 * LiveData subscriptions follow the same lifecycle.
 */
sealed class ViewModelTarget(
    val lifecycle: Lifecycle,
    internal val lifecycleOwner: LifecycleOwner,
    private val view: LoginResultHandler) {

    fun addLifecycleObserver(observer: LifecycleObserver) =
            lifecycle.addObserver(observer)

    open fun subscribeObservers(viewModel: LoginViewModel) {
        viewModel.loginOperationState.observe(lifecycleOwner, Observer { state: LoginState -> view.onLoginStateChanged(state) })
        viewModel.usernameValid.observe(lifecycleOwner, Observer { it: Boolean -> view.updateViewWithUsername(it) })
        viewModel.passwordValid.observe(lifecycleOwner, Observer { it: Boolean -> view.updateViewWithPassword(it) })
        // Unlike the three plain Observers above, this stream carries Event wrappers and is
        // handled through EventObserver.
        viewModel.loginResultEvent.observe(lifecycleOwner, EventObserver { result -> view.onLoginResult(result) })
    }

    open class CredentialsTarget(fragment: LifecycleOwner,
                                 view: LoginResultHandler,
                                 private val usernameSource: Observer<Event<String>>? = null,
                                 private val passwordSource: Observer<Event<String>>? = null,
                                 private val autoLoginSource: Observer<Boolean>? = null) : ViewModelTarget(fragment.lifecycle, fragment, view) {
        /**
         * The base subscriptions run first. Each extra stream is observed only when its source was
         * supplied, so a null source skips that stream entirely.
         */
        override fun subscribeObservers(viewModel: LoginViewModel) {
            super.subscribeObservers(viewModel)

            usernameSource?.let {
                viewModel.populateUsername.observe(lifecycleOwner, it)
            }
            passwordSource?.let {
                viewModel.populatePassword.observe(lifecycleOwner, it)
            }
            autoLoginSource?.let {
                viewModel.autoLoginSupported.observe(lifecycleOwner, it)
            }
        }
    }

    class FragmentTarget @JvmOverloads constructor(val fragment: Fragment,
                         view: LoginResultHandler,
                         usernameSource: Observer<Event<String>>? = null,
                         passwordSource: Observer<Event<String>>? = null,
                         autoLoginSource: Observer<Boolean>? = null) :
            CredentialsTarget(fragment.viewLifecycleOwner, view, usernameSource, passwordSource, autoLoginSource)

    /**
     * The activity itself is the lifecycle owner, and all three sources are non-null here, so
     * every extra stream is always observed.
     */
    class ActivityTarget(val activity: FragmentActivity,
                         view: LoginResultHandler,
                         usernameSource: Observer<Event<String>>,
                         passwordSource: Observer<Event<String>>,
                         autoLoginSource: Observer<Boolean>) :
            CredentialsTarget(activity, view, usernameSource, passwordSource, autoLoginSource)
}
