/*
 * Enqueues an AdyenStatusWorker that needs a network connection, under a unique name built from
 * the merchant reference. It then watches that name's WorkInfo list until all of the work has
 * finished, and maps the result string in the newest output to a PollResult. The configured
 * timeout and the enqueue time reach the worker through its input data.
 */
package com.cyvizo.bike.android.schedulers

import android.util.Log
import androidx.lifecycle.asFlow
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import clock.Clock
import app.config2.ConfigSource
import kotlinx.coroutines.flow.firstOrNull
import logging.Logger

// Schedules a unique AdyenStatusWorker per merchant reference and waits for its finished result.
class AdyenStatusPoller(
    private val workManager: WorkManager,
    private val appConfig: ConfigSource,
) : StatusPoller {

    private fun enqueuePoll(merchantReference: String) {
        if (Logger.isLoggable(Log.WARN, null)) {
            Logger.log(Log.WARN, null, null, "Start polling: $merchantReference")
        }
        // This string is used as the unique work name, not as a tag, and pollStatus rebuilds the
        // same string to observe it, so the two must stay identical.
        val tag = "work_status_poll_$merchantReference"
        val workRequest = OneTimeWorkRequestBuilder<AdyenStatusWorker>()
            .addTag("transaction_status_work")
            .setInputData(
                Data.Builder()
                    .putString(MERCHANT_REFERENCE_KEY, merchantReference)
                    .putLong(TIMEOUT_KEY, timeout)
                    .putLong(SCHEDULED_AT_KEY, Clock.currentMillis)
                    .build()
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        // REPLACE cancels any unfinished request already enqueued under this name, so polling the
        // same reference again restarts the worker.
        workManager.enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, workRequest)
    }

    override suspend fun pollStatus(merchantReference: String?): StatusPoller.PollResult {
        // A null reference reports Success without scheduling any work.
        merchantReference ?: return StatusPoller.PollResult.Success

        enqueuePoll(merchantReference)
        val workInfoList = workManager.getWorkInfosForUniqueWorkLiveData(
            "work_status_poll_$merchantReference"
        ).asFlow()
        // Suspends until a non-empty emission in which every request under this name has finished. The
        // newest is chosen by scheduled_at in the output data, and a missing value counts as 0.
        val latestWorkInfo = workInfoList.firstOrNull { list ->
            list.isNotEmpty() && list.all { it.state.isFinished }
        }?.maxByOrNull { it.outputData.getLong(SCHEDULED_AT_KEY, 0) }

        // Falls back to Failure if the flow ends without a finished list, the output has no
        // result, or the string matches no entry; for example, "TIMEOUT" still maps to Timeout.
        return latestWorkInfo?.outputData?.getString(RESULT_KEY)
            ?.let { StatusPoller.PollResult.fromEntry(it) }
            ?.also {
                if (Logger.isLoggable(Log.WARN, null)) {
                    Logger.log(Log.WARN, null, null, "Adyen status scheduler result: $it")
                }
            }
            ?: StatusPoller.PollResult.Failure
    }

    /**
     * Read from config on every access, so each enqueued request carries the value that is current
     * at that moment.
     */
    override val timeout: Long
        get() = appConfig.getLong("adyen_status_polling_timeout")

    companion object {
        const val MERCHANT_REFERENCE_KEY = "merchant_reference"
        const val TIMEOUT_KEY = "timeout"
        const val SCHEDULED_AT_KEY = "scheduled_at"
        const val RESULT_KEY = "result"
    }

}
