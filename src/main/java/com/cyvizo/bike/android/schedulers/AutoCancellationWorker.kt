/*
 * Cancels the rental named by the RENTAL_ID input with the reason inactive_rental. It waits on the
 * repository's reactive call and maps the outcome onto WorkManager results.
 */
package com.cyvizo.bike.android.schedulers

import app.rental4.RentalRepository
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.rx3.await
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

@OptIn(KoinInternalApi::class)
class AutoCancellationWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params), KoinComponent {

    // Resolved from the component's own scope when it has one, else from the root scope.
    private val rentalServiceLazy = lazy<RentalRepository>(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(RentalRepository::class, null, null)
    }
    private val rentalService get() = rentalServiceLazy.value

    override suspend fun doWork(): Result {
        // A missing or negative id fails at once, with no retry.
        val rentalId = inputData.getInt("RENTAL_ID", -1)
            .takeIf { it >= 0 }
            ?: return Result.failure()

        return rentalService.cancelRental(rentalId, "inactive_rental", null)
            .runCatching { await() }
            .fold(
                onSuccess = { Result.success() },
                onFailure = { if (runAttemptCount > 5) Result.failure() else Result.retry() }
            )
    }
}
