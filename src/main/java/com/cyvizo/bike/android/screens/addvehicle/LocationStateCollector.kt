/*
 * Folds each vehicle-list result for a hub into the presenter's UI state. Every emission rebuilds
 * the hub counts, the sorted vehicle list, schedule info, loading flag, error and user location
 * from the latest state, and writes them with compare-and-set. After a successful write it may
 * launch selectVehicleAfterDelay.
 */
package com.cyvizo.bike.android.screens.addvehicle

import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.extensions.makeSelectable
import app.dropoff.distanceMeters
import kotlinx.coroutines.flow.FlowCollector

private class LocationStateCollector(
    private val presenter: AddVehiclePresenter
) : FlowCollector<Result<List<Vehicle>>> {
    override suspend fun emit(value: Result<List<Vehicle>>) {
        val uiState = presenter.observeUiState()

        var currentValue = uiState.value

        // Optimistic retry: if another writer changes the state between the read and
        // compareAndSet, everything, including the location, is recomputed from the fresh value.
        while (true) {
            val coordinates =
                presenter.locations.fetchCurrentLocation().coordinates

            val selectedBikeIds =
                currentValue.selectedBikes.second.map {
                    it.id
                }

            // Null when the load failed; the code below then keeps the previous hub count and
            // vehicle list.
            val vehicles =
                value.getOrNull()

            val hubs =
                currentValue.hubs.map { hub ->
                    if (hub.isSelected) {
                        // Only the selected hub's count changes, becoming the number of available
                        // vehicles in the result.
                        hub.copy(
                            vehiclesCount =
                            vehicles?.count {
                                it.isAvailable
                            } ?: hub.vehiclesCount
                        )
                    } else {
                        hub
                    }
                }

            // Example: A unavailable at 50 m, B available at 300 m and C available at 100 m sort
            // to C, B, A.
            val hubVehicles =
                if (vehicles != null) {
                    vehicles
                        .map {
                            // A vehicle is selectable only if it is available and of the
                            // presenter's vehicle type; it stays selected only if it is still
                            // available and its id was selected before.
                            val isSelectable =
                                it.isAvailable &&
                                    it.type == presenter.vehicleType

                            it.makeSelectable(
                                isSelectable =
                                isSelectable,
                                isSelected =
                                it.isAvailable &&
                                    selectedBikeIds.contains(it.id),
                                isInRange = true,
                                distanceTo =
                                distanceMeters(
                                    coordinates,
                                    it.location
                                )
                            )
                        }
                        .sortedWith(
                            DistanceTieBreakComparator(
                                AvailableFirstComparator()
                            )
                        )
                } else {
                    currentValue.hubVehicles
                }

            val hubScheduleInfo =
                presenter.getScheduleInfo(
                    currentValue.selectedHub
                        ?.identifier
                )

            // Loading ends on both success and failure; a successful result sets hubLoadingError
            // to null, clearing any earlier error.
            val next =
                currentValue.copy(
                    hubs = hubs,
                    hubVehicles = hubVehicles,
                    hubScheduleInfo = hubScheduleInfo,
                    isHubVehiclesLoading = false,
                    hubLoadingError = value.exceptionOrNull()?.let(presenter::mapError),
                    lastUserLocation = coordinates
                )

            val updated =
                uiState.compareAndSet(
                    expect = currentValue,
                    update = next
                )

            if (updated) {
                // Read again after the write, because another writer may already have replaced
                // next with a newer state.
                val finalState =
                    uiState.value

                // Auto-selection runs only when the state's selected hub matches the presenter's
                // pending spot and there are vehicles to pick from.
                if (
                    finalState.selectedHub?.identifier ==
                    presenter.selectedSpot?.identifier &&
                    finalState.hubVehicles.isNotEmpty()
                ) {
                    presenter.launchInScope {
                        selectVehicleAfterDelay(finalState)
                    }
                }

                return
            } else {
                currentValue =
                    uiState.value
            }
        }
    }
}
