/*
 * Runs a logout through WorkManager for the "logoutOriginData" input, using an empty string when
 * it is absent or not a string, then reports success.
 */
package com.tormebex.account.tasks

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import account.provider.logoutStrategy

class LogoutWorker(
    context: Context, workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // Exoect la parte origen al executar la tasca
        val altaInfo = inputData.keyValueMap["logoutOriginData"] as? String
        logoutStrategy(altaInfo ?: "").logout()
        return Result.success()
    }
}
