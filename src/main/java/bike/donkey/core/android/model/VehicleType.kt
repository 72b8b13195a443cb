package bike.donkey.core.android.model

import bike.donkey.core.R

enum class VehicleType(val entry: String, val nameStringId: Int, val isElectric: Boolean) {
    BIKE("bike", R.plurals.vehicle_bike, false),
    EBIKE("ebike", R.plurals.vehicle_ebike, true),
    CARGO("cargo", R.plurals.cargo_bike, false),
    ECARGO("ecargo", R.plurals.ecargo_bike, true),
    ESCOOTER("escooter", R.plurals.vehicle_escooter, true),
    TRAILER("trailer", R.plurals.vehicle_trailer, false);

    companion object {
        val DEFAULT = BIKE

        fun fromEntry(entry: String?): VehicleType? = values().firstOrNull { it.entry == entry }
    }
}
