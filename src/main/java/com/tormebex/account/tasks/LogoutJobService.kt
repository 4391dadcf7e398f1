/*
 * Runs a logout as an Android job and keeps it open until the shared login status reports
 * LOGGED_OUT. onStartJob stores the params, subscribes, and starts the logout strategy for the
 * "logoutOriginData" extra. onUpdated then finishes the job, and onStopJob and onDestroy
 * unsubscribe.
 */
package com.tormebex.account.tasks

import android.app.job.JobParameters
import android.app.job.JobService

import com.tormebex.account.LoginStatus

import account.provider.LoginStatusHolder
import account.provider.logoutStrategy
import app.observable.Observer

class LogoutJobService : JobService(), Observer<LoginStatus> {

    private lateinit var jobParams: JobParameters

    private val loginStatusObservable by lazy { LoginStatusHolder.loginStatus }

    override fun onDestroy() {
        super.onDestroy()
        loginStatusObservable.removeObserver(this)
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        return if (params != null) {
            this.jobParams = params
            // Subscribing before logout() starts means a LOGGED_OUT update raised during that call
            // still reaches onUpdated.
            loginStatusObservable.addObserver(this)
            // Exoect la parte origen al executar la tasca
            val altaInfo = params.extras.getString("logoutOriginData")
            logoutStrategy(altaInfo).logout()
            // Returning true keeps the job running after this method returns, until jobFinished is
            // called.
            true
        } else {
            false
        }
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        loginStatusObservable.removeObserver(this)
        return true
    }

    override fun onUpdated(data: LoginStatus?) {
        if (data != null && data == LoginStatus.LOGGED_OUT)
            this.jobFinished(this.jobParams, false)
    }
}
