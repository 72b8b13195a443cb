/*
 * Parcelable notification payload naming the target action and the rental it belongs to.
 */
package com.cyvizo.bike.android.screens.syvefen.notification

import com.cyvizo.bike.android.notifications.NotificationRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class SyveFenBleNotificationRequest(
    override val toScreen: NotificationRequest.ActionKind,
    val rentalId: Int
) : NotificationRequest
