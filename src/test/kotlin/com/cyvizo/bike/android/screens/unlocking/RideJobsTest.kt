package com.cyvizo.bike.android.screens.unlocking

import app.core2.Navigator
import androidx.core.app.ActivityOptionsCompat
import com.cyvizo.bike.android.screens.summary.SummaryScreen
import com.cyvizo.bike.android.screens.locking.ble.LockingBleNavigator
import app.repository.KeyStore
import app.rental4.MeRepository
import app.storage2.AuthStore
import app.storage2.RentalStore2
import bike.donkey.core.model.Auth
import com.cyvizo.bike.android.AppHost
import com.cyvizo.bike.android.AppTestRunner
import com.polidea.rxandroidble2.RxBleClient
import android.os.Looper
import android.provider.Settings
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.annotation.experimental.LazyApplication
import stubs.lock.StandInBleClient
import stubs.lock.StandInLock
import stubs.server.Booking
import stubs.server.Rental

/** Riding and ending (issue 15): a signed-in rider with a reserved Bluetooth bike, on the lock and server stand-ins. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RideJobsTest {
    private val host = AppHost()
    /** Signs out and drops the cached rentals (the Realm stand-in outlives a test), so the next test starts as a new rider. */
    @After fun stop() {
        GlobalContext.getOrNull()?.run { get<AuthStore>().saveAuth(null); get<RentalStore2>().setRentals(null) }
        host.stop()
    }

    private val b get() = host.server.backend
    private lateinit var rental: Rental
    private lateinit var lock: StandInLock

    /** Starts the app, signs the seed rider in, rents Bike 101 on the server (picked up, locked: paused) and loads it with the app's repositories. */
    private fun riding(refusing: Boolean = false, locked: Boolean = true) {
        host.start()
        // Animations off, as on a test device: the ride screens' Lottie animations jump to their end.
        Settings.Global.putFloat(host.activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val koin = GlobalContext.get()
        val user = b.users.first()
        koin.get<AuthStore>().saveAuth(Auth(user.id, user.token))
        val booking = Booking(b.newId(), user, b.hubs.first(), b.now(), false, null, "DKK").also { b.bookings += it }
        val vehicle = b.vehicles.first { it["id"] == 101 }.also { it["state"] = "rented" }
        rental = Rental(b.newId(), booking, vehicle, false, b.now()).also { it.pickupAt = b.now(); booking.rentals += it; b.rentals += it }
        val key = "%04x-%04x".format(201, rental.id)
        val commands = (1..4).map { "%04x".format(rental.id * 16 + it) }
        lock = StandInLock("DK-LOCK-201", "00:11:22:33:44:66", key, if (refusing) listOf("ffff") else commands, locked)
        koin.loadModules(listOf(module { factory<RxBleClient> { StandInBleClient(lock) } }), allowOverride = true)
        // The eKey the app keeps for the rental's lock (LockController.unlockRental stores it from the server's ekeys).
        koin.get<KeyStore>().save("DK-LOCK-201", key, commands.joinToString("-"))
        onIo { koin.get<MeRepository>().fetchMe() }
    }

    /**
     * Jobs 15.1, 15.2 and 15.6 on one ride (the app's stores outlive a test in this host, so one test):
     * unlock over Bluetooth, lock to pause, the ride summary with the price so far.
     */
    @Test fun unlockPauseAndSeeTheSummary() {
        riding()
        open { with(UnlockingScreen) { show(rental.id) { _, _ -> } } }
        waitFor { !lock.locked && rental.trackedEvents.isNotEmpty() }
        assertFalse(lock.locked)
        assertTrue(rental.trackedEvents.any { it["event_name"] == "unlock" })

        open { with(LockingBleNavigator) { launch(rental.id, false) { _, _ -> } } }
        waitFor { lock.locked && rental.trackedEvents.any { it["event_name"] == "lock" } }
        assertTrue(lock.locked)
        assertTrue(rental.trackedEvents.toString(), rental.trackedEvents.any { it["event_name"] == "lock" })

        open { with(SummaryScreen) { showSummary(ActivityOptionsCompat.makeBasic()) } }
        val soFar = "DKK" + b.quote(rental, b.now(), useFreeRide = true).total.stripTrailingZeros().toPlainString()
        waitFor { host.texts().any { it.contains(soFar) } }
        assertTrue(host.texts().toString(), host.texts().any { it.contains(soFar) })
    }

    /** Opens a screen through the app's own route from the foreground screen (the animated ride screens never settle). */
    private fun open(route: Navigator.() -> Unit) {
        (host.activity as Navigator).route()
        host.launch(shadowOf(host.activity).nextStartedActivity)
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(5) }
    }

    /** Runs a repository call off the main thread (it hops to Main itself) while the main looper runs. */
    private fun <T> onIo(block: suspend () -> T): T {
        val call = GlobalScope.async(Dispatchers.IO) { block() }
        while (!call.isCompleted) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(5) }
        @Suppress("OPT_IN_USAGE") return call.getCompleted()
    }
}
