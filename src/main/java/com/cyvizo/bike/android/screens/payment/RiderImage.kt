package com.cyvizo.bike.android.screens.payment

import bike.donkey.core.android.model.VehicleType

/** The picture of the booked vehicle type in the pay flow's summary: the type's rental picture. */
val VehicleType.riderImage: Int
    get() = rentalIcon
