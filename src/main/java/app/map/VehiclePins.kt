package app.map

import bike.donkey.core.R
import bike.donkey.core.android.model.VehicleType

// Map pins of a vehicle type: on the map, when selected, and where the vehicle was left.
internal val VehicleType.pin: Int
    get() = if (isElectric) R.drawable.pickup_marker_electric_small else R.drawable.pickup_marker_small

internal val VehicleType.pinSelected: Int
    get() = if (isElectric) R.drawable.pickup_marker_electric_selected_small else R.drawable.pickup_marker_selected_small

internal val VehicleType.pinLocation: Int
    get() = R.drawable.ic_pin_location_orange
