/*
 * Polls the payment status API for one merchant reference until it reports a terminal status or a
 * time budget from the input runs out. It then maps the last status to a poll result. The status
 * API and the auth store are resolved lazily from Koin, and the auth store supplies the
 * authorization id for every request. Each request waits 3000 ms first. The output data carries
 * the original scheduled_at value and the result entry, and the work succeeds only for a success
 * status.
 */
package com.cyvizo.bike.android.schedulers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.storage2.AuthStore
import checks.secondsToMillis
import kotlinx.coroutines.delay
import logging.Logger
import networking.StatusApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.mp.KoinPlatformTools

@OptIn(KoinInternalApi::class)
class AdyenStatusWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params), KoinComponent {

    // Resolved from the component's own scope when it has one, else from the root scope.
    private val statusApiLazy = lazy<StatusApi>(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(StatusApi::class, null, null)
    }
    private val statusApi get() = statusApiLazy.value

    private val statusConfigLazy = lazy<AuthStore>(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(AuthStore::class, null, null)
    }
    private val statusConfig get() = statusConfigLazy.value

    override suspend fun doWork(): Result {
        // Without a reference there is nothing to poll, so the input data is passed back as the
        // failure output.
        val reference = inputData.getString("merchant_reference") ?: return Result.failure(inputData)
        val timeout = inputData.getLong("timeout", 30L).secondsToMillis()
        var status = ""
        var attemptCounter = 1

        delay(3000L)
        var statusResponse = statusApi.getPaymentStatus(statusConfig.getAuthorizationId(), reference)
        status = statusResponse.data?.status.orEmpty()
        if (Logger.isLoggable(5, null)) {
            Logger.log(5, null, null, "Polling response: $status")
        }
        // Poll until a terminal status arrives or the timeout has passed.
        while (TERMINAL_STATUSES.none { status.equals(it, ignoreCase = true) }) {
            // attemptCounter counts completed polls. For example, with a timeout of 9000 ms, polls
            // run at counters 1, 2 and 3, and the loop stops once 3 × 3000 reaches 9000, so there
            // are at most three requests.
            if (attemptCounter * 3000L >= timeout) break

            delay(3000L)
            statusResponse = statusApi.getPaymentStatus(statusConfig.getAuthorizationId(), reference)
            status = statusResponse.data?.status.orEmpty()
            if (Logger.isLoggable(5, null)) {
                Logger.log(5, null, null, "Polling response: $status")
            }
            attemptCounter++
        }

        val result = when {
            SUCCESS_STATUSES.any { status.equals(it, ignoreCase = true) } -> StatusPoller.PollResult.Success
            // A non-success status with the budget used up is reported as a timeout. Failure is
            // left only for a released or failed status that arrives before the budget runs out.
            attemptCounter * 3000L >= timeout -> StatusPoller.PollResult.Timeout
            else -> StatusPoller.PollResult.Failure
        }

        val resultData = Data.Builder()
            .putLong("scheduled_at", inputData.getLong("scheduled_at", 0L))
            .putString("result", result.entry)
            .build()

        return when {
            SUCCESS_STATUSES.any { status.equals(it, ignoreCase = true) } -> Result.success(resultData)
            else -> Result.failure(resultData)
        }
    }

    companion object {
        /**
         * Statuses are matched case-insensitively; any other value, including a missing status,
         * keeps the polling going.
         */
        private val SUCCESS_STATUSES = arrayOf("authorized", "charged")
        private val TERMINAL_STATUSES = SUCCESS_STATUSES + arrayOf("released", "failed")
    }
}
