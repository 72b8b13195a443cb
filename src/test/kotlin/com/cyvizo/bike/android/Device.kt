package com.cyvizo.bike.android

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.os.BatteryManager
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.time.SystemClockSource
import clock.Clock
import clock.ClockStrategy
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.polidea.rxandroidble2.RxBleClient
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import stubs.location.StubLocationClient
import stubs.lock.StandInBleClient
import stubs.lock.StandInLock
import stubs.server.StubServer
import stubs.server.eKeys

/**
 * The device's part in a ride, for the host: the Bluetooth lock stand-in on each vehicle's lock (keyed by the eKeys the
 * server stand-in gives; an online lock shut or open as the server stand-in holds it), the position fused location
 * reports, the accelerometer, the time that passes, WorkManager on an online device, the battery and the app's bound services;
 * the phone's services: the app's started services and their notifications, DownloadManager, Play's update service.
 */
internal class Device(private val server: StubServer) {
    /** Milliseconds the device's time has moved on past the host's own clock (`wait`). */
    private var passed = 0L
    private val now get() = System.currentTimeMillis() + passed
    private lateinit var app: Application
    private lateinit var accelerometer: Sensor

    // The app's own services bind as on a device (Firebase Sessions' lifecycle service gets its messages), where Robolectric hands a null binder.
    init { System.setProperty("robolectric.bindRealServices", "true") }

    @Suppress("UNCHECKED_CAST")
    private fun lockOf(vehicle: Map<String, Any?>) = (vehicle["lock"] as? Map<String, Any?>)?.takeIf { it["device_name"] != null }

    /** One stand-in lock a vehicle's lock; until a rental's eKey is on it, it answers no command. */
    private val bluetooth = StandInBleClient(*server.backend.vehicles.mapNotNull(::lockOf)
        .map { StandInLock(it["device_name"] as String, "00:11:22:33:%02X:%02X".format(it["id"] as Int / 256, it["id"] as Int % 256), "", emptyList()) }.toTypedArray())

    /** Once the Application has started: the battery, animations off, Bluetooth on, the accelerometer and the clock, and what the app takes from Koin. */
    fun install(app: Application): Module {
        this.app = app
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        // Animations off, as on a test device: the ride screens' endless Lottie animations jump to their end (the host's looper would draw them forever).
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The phone's Bluetooth is on.
        @Suppress("DEPRECATION") shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also(shadowOf(app.getSystemService(SensorManager::class.java))::addSensor)
        Clock.setClock(object : ClockStrategy by SystemClockSource { override fun current() = now }, GlobalContext.get().get())
        playUpdates()
        return module { factory<RxBleClient> { bluetooth } }
    }

    /** The device moves to a place: fused location reports it. */
    fun move(lat: Double, lng: Double) = StubLocationClient.setPosition(lat, lng).also { report() }

    /** A shake of the phone, as the accelerometer reports it. */
    fun shake() = shadowOf(app.getSystemService(SensorManager::class.java)).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
        .setSensor(accelerometer).setTimestamp(SystemClock.elapsedRealtimeNanos()).setValues(floatArrayOf(30f, 0f, 9.8f)).build())

    /** Lets [ms] pass for the device and the world (the server stand-in's clock), a second at a time while the app runs. */
    fun pass(ms: Long, idle: (Long) -> Unit) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 1000L)
            val before = passed / 1000
            passed += step
            server.backend.clockOffset += passed / 1000 - before
            idle(step)
            left -= step
        }
    }

    /** What the device does while the app runs: location reports, the locks, the queued work. */
    fun tick() {
        if (!::app.isInitialized) return
        report()
        locks()
        work()
        services()
        downloads()
    }

    /** Fused location reports the position again, taken now. */
    private fun report() = StubLocationClient.location?.let {
        StubLocationClient.location = Location(it).apply { time = now; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() }
    }

    /** A Bluetooth lock takes its ongoing rental's eKey from the server stand-in; an online lock is shut or open as the server holds it. */
    private fun locks() = bluetooth.locks.forEach { lock ->
        val vehicle = server.backend.vehicles.first { lockOf(it)?.get("device_name") == lock.name }
        if (vehicle["connectivity"] == "online") lock.locked = lockOf(vehicle)!!["state"] != "unlocked"
        else server.backend.rentals.toList().filter { it.vehicle["id"] == vehicle["id"] }.flatMap { server.backend.eKeys(it) }.firstOrNull()
            ?.takeIf { it["key"] != keys[lock.name] }?.let { eKey ->
                keys[lock.name] = eKey["key"] as String
                lock.rekey(eKey["key"] as String, (eKey["passkey"] as String).split("-"))
            }
    }

    private val keys = HashMap<String, String>()

    /** The rider's hand pushes the online lock of this vehicle shut: the server stand-in holds it locked, as the lock reports. */
    fun shut(vehicle: String) {
        (lockOf(server.backend.vehicles.first { it["name"] == vehicle }) as MutableMap<String, Any?>)["state"] = "locked"
        // Held for one poll of the app's (each second, on real time, which the host's looper outpaces), as a lock reports its push before the next.
        Thread.sleep(1500)
    }

    /**
     * A finger drags the map on screen (the last shown) until [lat],[lng] is at its centre, as a pan gesture moves its camera;
     * on a drop-off pin screen until the place is under the pin, where the app reads it (`computeMarkerPoint`).
     */
    fun drag(activity: Activity, lat: Double, lng: Double) {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val map = all((activity as FragmentActivity).supportFragmentManager).filterIsInstance<SupportMapFragment>().lastOrNull { it.isVisible } ?: error("no map shown")
        map.drag(LatLng(lat, lng))
        val pin = activity.javaClass.declaredMethods.firstOrNull { it.name == "computeMarkerPoint" }?.apply { isAccessible = true }?.invoke(activity) as? Point ?: return
        map.getMapAsync { it.projection.fromScreenLocation(pin).let { at -> map.drag(LatLng(2 * lat - at.latitude, 2 * lng - at.longitude)) } }
    }

    private val services = HashMap<String, ServiceController<out Service>>()
    private var startId = 0

    /** The app's services run as on a device: created at their first start, started again with each intent, destroyed when stopped or when they stop themselves. */
    private fun services() {
        val shadow = shadowOf(app)
        generateSequence { shadow.nextStartedService }.filter { it.component?.packageName == app.packageName }.forEach { intent ->
            @Suppress("UNCHECKED_CAST")
            services.getOrPut(intent.component!!.className) { Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create() }
                .withIntent(intent).startCommand(0, ++startId)
        }
        generateSequence { shadow.nextStoppedService }.forEach { services.remove(it.component?.className)?.destroy() }
        services.values.removeAll { shadowOf(it.get()).isStoppedBySelf.also { stopped -> if (stopped) it.destroy() } }
    }

    /** The notifications in the shade: title, text and actions, one a line. */
    fun notifications(): List<String> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map { n ->
        "notification: ${n.extras.getCharSequence(Notification.EXTRA_TITLE)} | ${n.extras.getCharSequence(Notification.EXTRA_TEXT)}" +
            n.actions.orEmpty().joinToString("") { " [${it.title}]" }
    }

    /** The rider taps an action of a notification in the shade: its PendingIntent is sent, as the shade does. */
    fun notificationAction(title: String) = (shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .flatMap { it.actions.orEmpty().toList() }.firstOrNull { it.title.toString() == title } ?: error("no notification action '$title'")).actionIntent.send()

    // The id of the last request carried out (DownloadManager's ids count from 0 here).
    private var downloaded = -1L

    /** The app's DownloadManager requests are carried out: each URL fetched, the file stored where asked, and the completion broadcast sent. */
    private fun downloads() {
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        while (manager.getRequest(downloaded + 1) != null) {
            val request = shadowOf(manager.getRequest(++downloaded))
            val bytes = runCatching { java.net.URL(request.uri.toString()).readBytes() }
            bytes.getOrNull()?.let { body -> request.destination?.path?.let { java.io.File(it).apply { parentFile?.mkdirs() }.writeBytes(body) }; request.totalSize = body.size.toLong(); request.bytesSoFar = body.size.toLong() }
            request.status = if (bytes.isSuccess) DownloadManager.STATUS_SUCCESSFUL else DownloadManager.STATUS_FAILED
            println("  download: ${request.uri} ${if (bytes.isSuccess) "${request.totalSize} bytes to ${request.destination}" else "failed"}")
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloaded).setPackage(app.packageName))
        }
    }

    /**
     * Play's update service, as on a phone that installed the app from the store: it answers "no update". The library's own
     * fake manager is what AppUpdateManagerFactory.create gives the app (its component, cached in the factory's holder).
     */
    private fun playUpdates() {
        val manager = FakeAppUpdateManager(app)
        val component = Class.forName("com.google.android.play.core.appupdate.zza")
        Class.forName("com.google.android.play.core.appupdate.zzb").getDeclaredField("zza").apply { isAccessible = true }
            .set(null, java.lang.reflect.Proxy.newProxyInstance(component.classLoader, arrayOf(component)) { _, m, _ -> manager.takeIf { m.returnType == AppUpdateManager::class.java } })
    }

    /** Queued work runs (on [onlineWork]'s WorkManager) once its delay has passed on the device's clock and its constraints hold on this online, unplugged device. */
    private fun work() {
        val driver = WorkManagerTestInitHelper.getTestDriver(app) ?: return
        WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().forEach {
            if (it.nextScheduleTimeMillis <= now) driver.setInitialDelayMet(it.id)
            if (!it.constraints.requiresCharging() && !it.constraints.requiresDeviceIdle()) driver.setAllConstraintsMet(it.id)
        }
    }
}

/**
 * The device's WorkManager, which [Device] runs as on an online device: in the app's module list before the Application
 * starts, as the app's singletons take it at once.
 */
internal val onlineWork = module {
    single<WorkManager> {
        WorkManagerTestInitHelper.initializeTestWorkManager(get(), Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        WorkManager.getInstance(get())
    }
}
