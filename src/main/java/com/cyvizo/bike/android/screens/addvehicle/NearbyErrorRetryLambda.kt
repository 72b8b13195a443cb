/*
 * Retry check for a failing nearby-vehicles flow: it writes the mapped error into the UI state,
 * waits for a backoff that grows with the attempt count, then reports whether retrying should
 * continue.
 */
package com.cyvizo.bike.android.screens.addvehicle

import bike.donkey.core.android.model.Nearby
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

private class NearbyErrorRetryLambda(
    private val presenter: AddVehiclePresenter,
    private val scope: CoroutineScope
) {
    suspend fun createWithError(
        collector: FlowCollector<Nearby>,
        throwable: Throwable,
        count: Long
    ): Boolean{
        val uiState = presenter.observeUiState()

        // Repeats compare-and-set until the error is written onto an unchanged snapshot, so a
        // concurrent change is never overwritten.
        while (true) {
            val currentValue =
                uiState.value

            val newValue =
                currentValue.copy(
                    loadingError = presenter.mapError(
                        throwable
                    )
                )

            val updated =
                uiState.compareAndSet(
                    expect = currentValue,
                    update = newValue
                )

            if (updated) {
                break
            }
        }
        // Linear backoff: attempt 0 retries at once and attempt 3 waits 1500 ms; once the scope is
        // cancelled this returns false and retrying stops.
        delay(count * 500)
        return scope.coroutineContext.isActive
    }
}
