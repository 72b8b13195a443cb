package com.cyvizo.bike.android.service

import Ug.a_2
import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.m_2
import androidx.core.app.n_2
import androidx.lifecycle.B_2
import androidx.lifecycle.E_2
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.map.MapView
import app.view.ext.ColorResolver
import app.view.ext.InflaterUtils
import app.view.ext.getStringOrEmpty
import app.view.ext.toPendingIntent
import app.flow.collectIn
import logging.Logger
import app.rental.notify.BikeAction
import app.rental.notify.RentalNotificationState
import app.rental.notify.RentalNotifier

class RentalForegroundService : E_2() {

    private val rentalState: RentalNotifier by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        a_2.a(this).b<RentalNotifier>(RentalNotifier::class, null, null)
    }
    private var startedWithIntent = false

    override fun onCreate() {
        super.onCreate()

        // The channel id "running-rental" must match the one passed to the builder below.
        InflaterUtils.notificationManager(this).c(
            m_2.d_2("running-rental", 5)
                .b(getStringOrEmpty(R.string.booking_notifications))
                .c(false)
                .e(false)
                .d(null, null)
                .a()
        )

        // start() runs before collecting so the state flow is live when observed. close() in
        // onDestroy ends it.
        rentalState.start()

        rentalState.state.collectIn(B_2.a(this)) { state ->
            if (state.isActive) {
                showForegroundNotification(state)
            } else {
                // An inactive rental removes the notification and ends the service.
                stopForegroundService()
            }
        }
    }

    override fun onDestroy() {
        // Closed before super.onDestroy so the notifier stops with the service.
        rentalState.close()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The intent is null when the system restarts the service
        startedWithIntent = intent != null
        return super.onStartCommand(intent, flags, startId)
    }

    private fun buildNotification(state: RentalNotificationState): Notification {
        // The title reads "<state> • <duration>", plus the scroll hint only when the bike is
        // locked.
        val title = "${state.rentalState} • ${state.rentalDuration}" +
            (if (state.isLocked) " • " + getStringOrEmpty(R.string.scroll_down_for_details) else "")

        val compactView = RemoteViews(packageName, R.layout.row_notification_compact).apply {
            setTextViewText(R.id.rentalHeader, title)
            setTextViewCompoundDrawablesRelative(
                R.id.rentalHeader,
                0,
                0,
                if (state.isLocked) R.drawable.i_lock else 0,
                0
            )
            setTextViewText(R.id.bikeName, state.bikeName)

            setOnClickPendingIntent(
                R.id.brand_logo,
                createActionIntent(state.rentalId, BikeAction.OpenApp)
            )
        }

        // The expanded layout repeats the compact content and adds the three action buttons.
        val fullView = RemoteViews(packageName, R.layout.row_notification_real).apply {
            setTextViewText(R.id.rentalHeader, title)
            setTextViewCompoundDrawablesRelative(
                R.id.rentalHeader,
                0,
                0,
                if (state.isLocked) R.drawable.i_lock else 0,
                0
            )
            setTextViewText(R.id.bikeName, state.bikeName)

            setOnClickPendingIntent(
                R.id.brand_logo,
                createActionIntent(state.rentalId, BikeAction.OpenApp)
            )

            setOnClickPendingIntent(
                R.id.lockButton,
                createActionIntent(state.rentalId, BikeAction.Lock)
            )

            setOnClickPendingIntent(
                R.id.unlockButton,
                createActionIntent(state.rentalId, BikeAction.Unlock)
            )

            setOnClickPendingIntent(
                R.id.syveFenButton,
                createActionIntent(state.rentalId, BikeAction.SyveFen)
            )

            // Lock and end-rental stay hidden until the bike is picked up. Unlock is always shown.
            val visibility = if (state.isPickedUp) View.VISIBLE else View.GONE
            setViewVisibility(R.id.lockButton, visibility)
            setViewVisibility(R.id.syveFenButton, visibility)
        }

        return n_2.e_2(this, "running-rental")
            .o(compactView)
            .n(fullView)
            .b(R.drawable.lock_no_call, getStringOrEmpty(R.string.lock),
                createActionIntent(state.rentalId, BikeAction.Lock))
            .b(R.drawable.lock_call, getStringOrEmpty(R.string.actionbar_title_unlock),
                createActionIntent(state.rentalId, BikeAction.Unlock))
            .b(R.drawable.turn_off_call, getStringOrEmpty(R.string.end_rental),
                createActionIntent(state.rentalId, BikeAction.SyveFen))
            .m(state.bikeName)
            .l(title)
            .u("running-rental")
            .z(true)
            .D(R.drawable.notification_icon)
            .g(1)
            .i(ColorResolver.resolve(R.color.blue_tint))
            .p(null)
            .A(true)
            .t(1)
            .F(n_2.g_2())
            .C(false)
            .B(2)
            .c()
    }

    @SuppressLint("MissingPermission")
    private fun showForegroundNotification(state: RentalNotificationState) {
        val notification = buildNotification(state)
        runCatching {
            if (startedWithIntent) {
                // Only a start with an intent enters the foreground. After a system restart the
                // same notification is posted instead. Both paths use id 123, so each state update
                // replaces one notification.
                startForeground(123, notification)
            } else {
                InflaterUtils.notificationManager(this).h(123, notification)
            }
        }.onFailure {
            if (Logger.isLoggable(Log.ERROR, null)) {
                Logger.log(Log.ERROR, null, it, "startForeground failed, intent valid? $startedWithIntent")
            }
        }
    }

    private fun stopForegroundService() {
        // STOP_FOREGROUND_REMOVE also removes the notification before the service stops itself.
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    private fun createActionIntent(
        rentalId: Int,
        action: BikeAction,
    ): PendingIntent = Intent(this, MapView::class.java)
            .putExtra("RENTAL_ID", rentalId)
            .putExtra("VEHICLE_ACTION", action)
            .toPendingIntent(this, (rentalId shl 2) + action.ordinal)

    companion object {
        fun getStartIntent(context: Context): Intent =
            Intent(context, RentalForegroundService::class.java)
    }
}
