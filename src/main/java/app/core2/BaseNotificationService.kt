/*
 * Runs a lifecycle-aware service that owns a presenter and posts notifications for it. onCreate
 * calls the abstract initPresenter. Until bindPresenter stores a presenter, onStartCommand
 * commands and the presenter cleanup in onDestroy are skipped. After that, each start intent
 * becomes a RentalAction for the presenter's onCommand. showNotification either promotes the
 * service to the foreground or, for an ordinary notification, first drops the foreground state and
 * stops the service. onDestroy releases the presenter's subscriptions, detaches it and clears the
 * service's own ViewModelStore.
 */
package app.core2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.rental.RentalAction
import app.view.ext.notificationManager
import app.view.ext.notificationManagerCompat

/**
 * Base class for services driven by a presenter.
 */
abstract class BaseNotificationService<V : NotificationShower<P>, P : BasePresenter<V>>(

) : LifecycleService(), ViewModelStoreOwner, NotificationShower<P> {

    /**
     * Backs viewModelStore and is cleared in onDestroy, so view models kept here get onCleared
     * when the service ends.
     */
    private val store: ViewModelStore = ViewModelStore()

    /**
     * Null until bindPresenter runs and again after onDestroy; every use goes through ?., so calls
     * made while it is unset do nothing.
     */
    private var presenter: P? = null

    override val viewModelStore: ViewModelStore
        get() = store

    override fun showNotification(notification: Notification, notificationId: Int, foreground: Boolean) {
        if (foreground) {
            startForeground(notificationId, notification)
        } else {
            // Stopping the foreground state removes its notification and calls stopSelf, so the
            // new notification is then posted as an ordinary one.
            stopForegroundService()
            this.notificationManager?.notify(notificationId, notification)
        }
    }

    override fun onCreate() {
        super.onCreate()

        initPresenter()
    }

    abstract fun initPresenter()

    /**
     * Attaches the presenter to this service and tells it that the view is ready.
     */
    @Suppress("UNCHECKED_CAST")
    open fun bindPresenter(presenter: P) {
        this.presenter = presenter
        // The cast is not checked at runtime, so the subclass itself must be a V or later use of
        // the view fails.
        presenter.attachView(this as V)
        // onViewReady runs only after attachView, so the presenter already has its view when it
        // starts.
        this.presenter?.onViewReady()
    }

    open fun stopForegroundService() {
        ServiceCompat.stopForeground(
            this,
            ServiceCompat.STOP_FOREGROUND_REMOVE
         )
        stopSelf()
    }

    final override fun onBind(intent: Intent): IBinder? {
        return super.onBind(intent)
    }

    /**
     * On Android O and later, registers the channel and returns channelId; on older versions it
     * registers nothing and returns an empty string.
     */
    fun createNotificationChannel(
        channelId: String,
        channelName: String,
        soundUri: Uri? = null,
        isSilent: Boolean = false
    ) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // IMPORTANCE_LOW shows the channel's notifications without sound. A channel's importance
        // cannot be raised by the app once it exists.
        val min = if (isSilent) NotificationManager.IMPORTANCE_LOW else NotificationManager.IMPORTANCE_HIGH

        NotificationChannel(
            channelId,
            channelName,
            min
        ).apply {
            // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            // setSound is called only when a soundUri is given; otherwise the channel keeps its
            // default sound settings.
            soundUri?.let {
                setSound(
                    it,
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
                )
            }
        }.also {
            notificationManagerCompat.createNotificationChannel(it)
        }
        channelId
    } else {
        ""
    }


    final override fun onRebind(intent: Intent?) {}

    /**
     * Returning false means onRebind is not called when clients bind again.
     */
    final override fun onUnbind(intent: Intent?) = false

    override fun onDestroy() {
        // Subscriptions are cleared and the view detached before the reference is dropped, so the
        // presenter keeps no link to the destroyed service.
        presenter?.apply {
            clearDisposables()
            detachView()
        }
        presenter = null

        store.clear()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The command reaches the presenter before the default start mode is returned; with no
        // presenter bound, the intent is ignored.
        presenter?.onCommand(RentalAction.Factory.fromIntent(intent))
        return super.onStartCommand(intent, flags, startId)
    }
}
