package app.rental3

import bike.donkey.core.R
import bike.donkey.core.android.model.VehicleType

// Dialog art of a vehicle type: move closer to the lock, and push the lock shut for a stopover.
val VehicleType.getCloserImage: Int
    get() = R.drawable.lock_connecting_img

val VehicleType.lockStopoverImage: Int
    get() = R.drawable.lock_push_img
