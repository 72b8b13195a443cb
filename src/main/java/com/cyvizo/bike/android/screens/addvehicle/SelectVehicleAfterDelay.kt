/*
 * Waits half a second and clears the pending spot. It then clicks the vehicle in the given
 * snapshot whose id matches the selected vehicle id; if the id is null or not found, nothing is
 * clicked.
 */
package com.cyvizo.bike.android.screens.addvehicle

import kotlinx.coroutines.delay

private suspend fun AddVehiclePresenter.selectVehicleAfterDelay(
    uiState: AddVehicleUiState
) {
    delay(500)
    setSelectedSpot(null)

    val selectedId = selectedVehicleId.value

    val index = uiState.hubVehicles.indexOfFirst {
        selectedId != null && it.instance.id == selectedId
    }

    if (index != -1) {
        onVehicleAtPositionClicked(
            uiState.hubVehicles[index],
            index
        )
    }
}
