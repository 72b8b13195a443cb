package com.cyvizo.bike.android.schedulers

import app.rental4.RentalRepository
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import component.KoinScopeHost
import component.ScopeProvider
import kotlinx.coroutines.rx2.await
import platform.KoinContextHolder

class AutoCancellationWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params), KoinScopeHost {

    // Resolved from the component's own scope when it has one, else from the root scope.
    private val rentalServiceLazy = lazy<RentalRepository>(KoinContextHolder.b()) {
        val component: KoinScopeHost = this
        (if (component is ScopeProvider) component.a() else component.V().e().b())
            .b(RentalRepository::class, null, null)
    }
    private val rentalService get() = rentalServiceLazy.value

    override suspend fun v(): Result {
        // A missing id reads as -1. Any negative id fails at once, with no retry.
        val rentalId = inputData.getInt("RENTAL_ID", -1)
            .takeIf { it >= 0 }
            ?: return Result.failure()

        return rentalService.cancelRental(rentalId, "inactive_rental", null)
            .runCatching { await() }
            .fold(
                onSuccess = { Result.success() },
                onFailure = { if (i() > 5) Result.failure() else Result.retry() }
            )
    }
}
