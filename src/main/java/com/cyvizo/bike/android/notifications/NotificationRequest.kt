/*
 * Declares a parcelable request naming which of three action kinds a tapped notification should
 * open.
 */
package com.cyvizo.bike.android.notifications

import android.os.Parcelable

interface NotificationRequest : Parcelable {
    /** The screen the tapped notification opens. */
    val toScreen: ActionKind

    enum class ActionKind(
        private val value: String,
    ) {
        END_RENTAL_BLE("end_rental_ble"),
        UPLOAD_PHOTO("upload_photo"),
        VEHICLE_RATING("vehicle_rating"),
    }
}
