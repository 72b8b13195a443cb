/*
 * Runs as a WorkManager job. It reads the notification type ordinal from its input data and asks
 * NotificationHelper to build the matching notification from that same data. It then posts the
 * result under the type's ordinal as the id, so a newer notification of the same type replaces the
 * one on screen.
 */
package com.cyvizo.bike.android.notifications

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.view.ext.getNotificationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools
import org.koin.core.annotation.KoinInternalApi

/**
 * Worker that builds and posts the notification whose type is given in its input data.
 */
@OptIn(KoinInternalApi::class)
class NotificationWorker(
    private val appContext: Context,
    params: WorkerParameters,
) : Worker(appContext, params),
    KoinComponent {

    // Resolved on first use from the dependency container's scope.
    private val helper: NotificationHelper by lazy(KoinPlatformTools.defaultLazyMode()) {
        // A scoped component resolves the helper from its own scope, and any other component
        // resolves it from the root scope.
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<NotificationHelper>(NotificationHelper::class, null, null)
    }

    override fun doWork(): Result {
        val notificationTypeId =
            inputData.getInt(
                "NOTIFICATION_TYPE",
                0,
            )
        // A missing key reads as 0, which is FREE_TIME_ENDING. An ordinal outside the enum's range
        // throws here.
        val notificationType = NotificationHelper.NotificationType.values()[notificationTypeId]
        val notification = helper.buildNotification(notificationType, inputData)
        val manager = appContext.getNotificationManager()
        if (manager != null && notification != null) {
            manager.notify(notificationType.ordinal, notification)
        }
        // Success is reported even when nothing was posted, such as with an invalid session or no
        // manager, so the work is not retried.
        return Result.success()
    }
}
