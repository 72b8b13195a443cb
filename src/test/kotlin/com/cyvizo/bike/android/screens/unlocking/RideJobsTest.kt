package com.cyvizo.bike.android.screens.unlocking

import app.core2.Navigator
import com.cyvizo.bike.android.R
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import com.cyvizo.bike.android.screens.vehicle_switch.VehicleSwitchNavigation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import com.cyvizo.bike.android.screens.locking.ble.LockingBleNavigator
import app.repository.KeyStore
import app.rental4.MeRepository
import app.storage2.AuthStore
import app.storage2.RentalStore2
import bike.donkey.core.model.Auth
import com.cyvizo.bike.android.AppHost
import com.cyvizo.bike.android.AppTestRunner
import com.polidea.rxandroidble2.RxBleClient
import errors.ConnectionError
import android.os.Looper
import android.provider.Settings
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.experimental.LazyApplication
import stubs.lock.StandInBleClient
import stubs.lock.StandInLock
import stubs.server.Booking
import stubs.server.Rental

/** Riding and ending: a signed-in rider with a reserved Bluetooth bike, on the lock and server stand-ins. */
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

    /** Starts the app with the phone's Bluetooth on and the seed rider signed in. */
    private fun signedIn(): org.koin.core.Koin {
        host.start()
        // Animations off, as on a test device: the ride screens' Lottie animations jump to their end.
        Settings.Global.putFloat(host.activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val user = b.users.first()
        return GlobalContext.get().apply { get<AuthStore>().saveAuth(Auth(user.id, user.token)) }
    }

    /**
     * Starts the app, signs the seed rider in, rents the vehicle on the server (Bike 101 picked up and locked: paused;
     * or [reserved], not picked up yet) and loads it with the app's repositories.
     */
    private fun riding(refusing: Boolean = false, locked: Boolean = true, reserved: Boolean = false, vehicleId: Int = 101, minutesAgo: Long = 0) {
        val koin = signedIn()
        val user = b.users.first()
        val booking = Booking(b.newId(), user, b.hubs.first(), b.now(), false, null, "DKK").also { b.bookings += it }
        val vehicle = b.vehicles.first { it["id"] == vehicleId }.also { it["state"] = "rented" }
        rental = Rental(b.newId(), booking, vehicle, reserved, b.now().minusSeconds(60 * minutesAgo)).also {
            if (reserved) it.expiresAt = b.now().plusSeconds(900) else it.pickupAt = it.startedAt
            booking.rentals += it; b.rentals += it
        }
        @Suppress("UNCHECKED_CAST") val onBike = vehicle["lock"] as MutableMap<String, Any?>
        // An online lock is open or shut as the server holds it.
        if (vehicle["connectivity"] == "online") onBike["state"] = if (locked) "locked" else "unlocked"
        val key = "%04x-%04x".format(onBike["id"], rental.id)
        val commands = (1..4).map { "%04x".format(rental.id * 16 + it) }
        // The bike's lock on the device takes the rental's eKey from the server; a refusing lock holds other commands.
        host.settle()
        lock = hostLock(onBike["device_name"] as String).apply { this.locked = locked; if (refusing) rekey(key, listOf("ffff")) }
        // The eKey the app keeps for the rental's lock (LockController.unlockRental stores it from the server's ekeys).
        koin.get<KeyStore>().save(lock.name, key, commands.joinToString("-"))
        onIo { koin.get<MeRepository>().fetchMe() }
    }

    /**
     * Books [bike] at [hub] through the app from the map of its start, with a card put on the account; the booked bike's
     * lock is the lock stand-in (the client sees it once the rental, whose eKey it holds, exists).
     */
    private fun booked(hub: String = "Central Station", bike: String = "Bike 101") {
        signedIn()
        val user = b.users.first()
        user.paymentMethods += mutableMapOf<String, Any?>("id" to 900, "payment_method_brand" to "visa", "payment_method_type" to "card",
            "display_info" to "Visa 4242", "provider_payment_method_id" to "pm_900", "selected_as_default_at" to "2026-01-01T00:00:00Z")
        host.step("tap Onboarding action next"); host.step("tap Onboarding action next"); host.step("tap Onboarding action done")
        listOf(hub, bike, "actionButton", "confirmBtn").forEach { host.step("tap $it") }
        tapInDialog("Button proceed")
        // The account's terms are not known to be accepted yet: the rider accepts them at the checkout.
        host.step("tap I accept the terms and conditions")
        host.step("tap confirmSubmitButton")
        rental = b.rentals.single()
        @Suppress("UNCHECKED_CAST") lock = hostLock((rental.vehicle["lock"] as Map<String, Any?>)["device_name"] as String)
    }

    /** The lock stand-in on the device (the host's) with this Bluetooth name. */
    private fun hostLock(name: String) = (GlobalContext.get().get<RxBleClient>() as StandInBleClient).locks.first { it.name == name }

    /** Taps the view showing [text] in the dialogs on screen. */
    private fun tapInDialog(text: String) {
        var v: View? = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().flatMap { views(it.window!!.decorView) }
            .first { it is android.widget.TextView && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        host.settle()
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** From the start: the booked ride's card shows on the map at once; its Unlock opens the lock through the unlocking screen, its Lock pauses through the locking screen. */
    @Test fun bookUnlockPauseAndUnlockAgainOnTheCard() {
        booked()
        assertTrue(host.activity is com.cyvizo.bike.android.screens.map.MapView)
        // Within the ride's first second no minute has started (DKK0); the card's price runs once a second.
        waitFor { "Ride so far DKK15" in host.texts() }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Bike 101", "Ride so far DKK15")))
        host.step("tap eighthButton")
        // The first ride of a pedal bike shows its onboarding first.
        host.step("tap Onboarding action next"); host.step("tap Onboarding action next"); host.step("tap Onboarding action done")
        waitFor { !lock.locked && host.activity !is UnlockingBleView }
        assertTrue(host.shown.toString(), "UnlockingBleView" in host.shown)
        assertFalse(lock.locked)
        host.step("tap thirdButton")
        waitFor { lock.locked }
        assertTrue(host.activity is com.cyvizo.bike.android.screens.locking.ble.LockingBleView)
        assertTrue(lock.locked)
        host.step("tap continueRideBtn")
        assertTrue(host.activity is com.cyvizo.bike.android.screens.map.MapView)
        host.step("tap eighthButton")
        waitFor { !lock.locked && host.activity !is UnlockingBleView }
        assertFalse(lock.locked)
    }

    /** A second ride: once the booked ride has ended (Lock, End, the receipt), the map is back to its hubs, which open their vehicles to book, and the next ride shows its notification. */
    @Test fun afterTheEndTheMapBooksAgain() {
        booked()
        host.step("tap eighthButton")
        host.step("tap Onboarding action next"); host.step("tap Onboarding action next"); host.step("tap Onboarding action done")
        waitFor { !lock.locked && host.activity !is UnlockingBleView }
        host.step("tap thirdButton")
        waitFor { lock.locked && host.activity.findViewById<View>(R.id.syveFenBtn)?.isShown == true }
        host.step("tap syveFenBtn")
        host.step("wait 6000")
        host.step("tap Action done")
        assertEquals("finished", rental.state)
        host.step("tap Central Station")
        assertTrue(host.texts().toString(), "Bike 102" in host.texts())
        // The second ride has its notification again: the first end no longer counts as an end under way.
        listOf("Bike 102", "actionButton", "confirmBtn", "confirmSubmitButton").forEach { host.step("tap $it") }
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "Bike 102" } }
        assertEquals(listOf("Bike 102"), notifications.allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) })
    }

    /** The reserved bike opens over Bluetooth, the unlock starts the rental on the server, the screen closes as unlocked. */
    @Test fun unlockTheReservedBike() {
        riding(reserved = true)
        assertFalse(rental.picked)
        open { with(UnlockingScreen) { show(rental.id) { _, _ -> } } }
        waitFor { host.activity.isFinishing }
        assertFalse(lock.locked)
        assertTrue(rental.picked)
        assertEquals(1, shadowOf(host.activity).resultCode)
    }

    /** A lock that refuses the command stays shut and the screen shows the lock library's error. */
    @Test fun anUnlockTheLockRefusesShowsItsError() {
        riding(refusing = true)
        open { with(UnlockingScreen) { show(rental.id) { _, _ -> } } }
        waitFor { ConnectionError.UnlockFailed.message in host.texts() }
        assertTrue(lock.locked)
        assertTrue(host.texts().toString(), ConnectionError.UnlockFailed.message in host.texts())
    }

    /** An unlock that finds the location permission off asks for it; once granted, the e-bike's online lock opens. */
    @Test fun unlockGoesOnOnceTheLocationPermissionIsGranted() {
        b.vehicles.first { it["id"] == 103 }.also { @Suppress("UNCHECKED_CAST") val onBike = it["lock"] as MutableMap<String, Any?>
            it["online_provider"] = "vaimoo"; onBike["online_provider"] = "vaimoo" }
        riding(vehicleId = 103)
        @Suppress("UNCHECKED_CAST") val onBike = rental.vehicle["lock"] as MutableMap<String, Any?>
        host.step("tap Onboarding action next"); host.step("tap Onboarding action next"); host.step("tap Onboarding action done")
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        host.step("tap eighthButton")
        waitFor { onBike["state"] == "unlocked" }
        assertEquals("unlocked", onBike["state"])
    }

    /** A timeout whose action starts the next timeout (as a retry does): the next one fires as well. */
    @Test fun aTimeoutStartedByTheLastOneFires() {
        val timer = app.time.TimeoutTimer()
        var fired = 0
        timer.startTimeout(1L) { fired++; timer.startTimeout(1L) { fired++ } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(2, fired)
    }

    /** On one ride: unlock the paused bike over Bluetooth, lock to pause, unlock again. */
    @Test fun unlockPauseAndUnlockAgain() {
        riding()
        open { with(UnlockingScreen) { show(rental.id) { _, _ -> } } }
        waitFor { !lock.locked && rental.trackedEvents.isNotEmpty() }
        assertFalse(lock.locked)
        assertTrue(rental.trackedEvents.any { it["event_name"] == "unlock" })

        open { with(LockingBleNavigator) { launch(rental.id, false) { _, _ -> } } }
        waitFor { lock.locked && rental.trackedEvents.any { it["event_name"] == "lock" } }
        assertTrue(lock.locked)
        assertTrue(rental.trackedEvents.toString(), rental.trackedEvents.any { it["event_name"] == "lock" })

        open { with(UnlockingScreen) { show(rental.id) { _, _ -> } } }
        waitFor { !lock.locked && rental.trackedEvents.count { it["event_name"] == "unlock" } == 2 }
        assertFalse(lock.locked)
        assertEquals(2, rental.trackedEvents.count { it["event_name"] == "unlock" })
    }

    /**
     * On the e-bike card: its Unlock opens the online lock on the server; its Lock goes through the locking screen,
     * which reads the lock's state from the server until the rider has shut it, then (at a drop-off) offers to end the ride.
     */
    @Test fun lockTheEBikesOnlineLock() {
        riding(vehicleId = 103)
        @Suppress("UNCHECKED_CAST") val onBike = rental.vehicle["lock"] as MutableMap<String, Any?>
        host.step("tap Onboarding action next"); host.step("tap Onboarding action next"); host.step("tap Onboarding action done")
        host.step("tap eighthButton")
        waitFor { onBike["state"] == "unlocked" }
        assertEquals("unlocked", onBike["state"])
        host.step("tap thirdButton")
        assertTrue(host.activity is com.cyvizo.bike.android.screens.locking.ebike.LockingEBikeView)
        assertTrue(host.texts().toString(), "Locking page status ready for action" in host.texts())
        // The rider pushes the lock shut; its module reports it to the server.
        onBike["state"] = "locked"
        waitFor { host.activity.findViewById<View>(R.id.continueRideBtn)?.isShown == true }
        host.step("tap continueRideBtn")
        assertTrue(host.activity is com.cyvizo.bike.android.screens.map.MapView)
        assertTrue(host.texts().toString(), "Button unlock" in host.texts())
    }

    /** The rental service's notification shows the bike, the ride's time and the Lock, Unlock and End actions; Unlock opens the bike. */
    @Test fun theOngoingRentalNotification() {
        riding(minutesAgo = 5)
        // Through onboarding to the map, which shows the rental and starts the rental service (the host starts it, as a phone does).
        host.step("tap Onboarding action next"); host.step("tap Onboarding action next"); host.step("tap Onboarding action done")
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        assertEquals("Bike 101", shown.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString(), shown.extras.getCharSequence(Notification.EXTRA_TEXT)!!.contains(" minutes"))
        assertEquals(listOf(R.string.lock, R.string.actionbar_title_unlock, R.string.end_rental).map(app::getString), shown.actions.map { it.title.toString() })
        // The ride's inactivity reminder waits in the app's WorkManager.
        val reminders = { GlobalContext.get().get<WorkManager>().getWorkInfosByTag("INACTIVITY").get() }
        waitFor { reminders().isNotEmpty() }
        assertEquals(WorkInfo.State.ENQUEUED, reminders().single().state)

        // Its Unlock action, tapped in the shade, opens the map, whose rental card opens the bike with the rental's eKey from the server.
        host.step("notification " + app.getString(R.string.actionbar_title_unlock))
        // The first ride of a pedal bike shows its onboarding first, then the unlocking screen.
        host.step("tap Onboarding action next"); host.step("tap Onboarding action next"); host.step("tap Onboarding action done")
        waitFor { !lock.locked }
        assertTrue(host.shown.toString(), "UnlockingBleView" in host.shown)
        assertFalse(lock.locked)
    }

    /** Switching from the map's ride to another bike locks the old one through the locking screen; the server moves the rental and the card shows the new bike. */
    @Test fun switchToAnotherVehicle() {
        riding(locked = false)
        host.step("tap Onboarding action next"); host.step("tap Onboarding action next"); host.step("tap Onboarding action done")
        open { with(VehicleSwitchNavigation) { show(rental.id) } }
        // The locking screen locks Bike 101; the rider goes on with the ride, and the rental switches.
        listOf("switchAtLocationBtn", "Bike 104", "lockAndSwitchBtn", "primaryBtn", "continueRideBtn").forEach { host.step("tap $it") }
        assertTrue(host.shown.toString(), "LockingBleView" in host.shown)
        assertTrue(lock.locked)
        assertEquals(listOf("Bike 101"), rental.switches.map { it.second })
        assertEquals(104, rental.vehicle["id"])
        // The switch's success dialog; its OK goes back to the map.
        host.step("tap dismissBtn")
        assertTrue(host.activity is com.cyvizo.bike.android.screens.map.MapView)
        assertTrue(host.texts().toString(), "Bike 104" in host.texts() && "Bike 101" !in host.texts())
    }

    /** Cancelling the reservation on its card for the reason "other" asks for a comment; its Send cancels the rental on the server. */
    @Test fun cancelTheReservationWithAComment() {
        riding(reserved = true)
        host.step("tap Onboarding action next"); host.step("tap Onboarding action next"); host.step("tap Onboarding action done")
        listOf("closeButton", "firstButton", "Ride cancelation reason other").forEach { host.step("tap $it") }
        host.step("type textField Plans changed")
        host.step("tap Button send")
        waitFor { rental.state == "cancelled" }
        assertEquals("cancelled", rental.state)
    }

    /** Opens a screen through the app's own route from the foreground screen (the animated ride screens never settle). */
    private fun open(route: Navigator.() -> Unit) {
        (host.activity as Navigator).route()
        host.launch(shadowOf(host.activity).nextStartedActivity)
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    /** Runs a repository call off the main thread (it hops to Main itself) while the main looper runs. */
    private fun <T> onIo(block: suspend () -> T): T {
        val call = GlobalScope.async(Dispatchers.IO) { block() }
        while (!call.isCompleted) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(5) }
        @Suppress("OPT_IN_USAGE") return call.getCompleted()
    }
}
