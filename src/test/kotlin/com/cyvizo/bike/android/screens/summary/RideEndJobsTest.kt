package com.cyvizo.bike.android.screens.summary

import app.repository.KeyStore
import app.core2.ActivityContext
import app.payment.adyen.SyveFenActions
import app.payment.adyen.RentalEndController
import androidx.lifecycle.ViewModelStore
import org.koin.core.parameter.parametersOf
import syvefen.SyveFenViewModel
import app.rental4.MeRepository
import app.storage2.AuthStore
import app.storage2.RentalStore2
import bike.donkey.core.model.Auth
import com.cyvizo.bike.android.AppHost
import com.cyvizo.bike.android.AppTestRunner
import com.polidea.rxandroidble2.RxBleClient
import android.os.Looper
import android.widget.RatingBar
import android.graphics.Point
import androidx.appcompat.app.AppCompatActivity
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.vehicle_location.VehicleLocationView
import com.cyvizo.bike.android.screens.survey.SurveyView
import com.cyvizo.bike.android.screens.receipt.ReceiptView
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import android.provider.Settings
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.experimental.LazyApplication
import stubs.lock.StandInBleClient
import stubs.lock.StandInLock
import stubs.location.StubLocationClient
import stubs.server.Booking
import stubs.server.Rental

/** Ending the ride: a signed-in rider on a ride, from the map of the app's start. */
abstract class RideEnd {
    protected val host = AppHost(System.getProperty("shots")?.let { java.io.File(it) })
    @After fun stop() {
        GlobalContext.getOrNull()?.run { get<AuthStore>().saveAuth(null); get<RentalStore2>().setRentals(null) }
        host.stop()
    }

    protected val b get() = host.server.backend
    protected lateinit var rental: Rental
    protected lateinit var lock: StandInLock

    /** Starts the app, signs the seed rider in, rents the bike on the server (picked up, locked) and goes through onboarding to the map. */
    protected fun riding(hub: Int = 1, bike: Int = 101, lockName: String = "DK-LOCK-201") {
        host.start()
        Settings.Global.putFloat(host.activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val koin = GlobalContext.get()
        val user = b.users.first()
        koin.get<AuthStore>().saveAuth(Auth(user.id, user.token))
        val booking = Booking(b.newId(), user, b.hubs.first { it["id"] == hub }, b.now().minusSeconds(1800), false, null, "DKK").also { b.bookings += it }
        val vehicle = b.vehicles.first { it["id"] == bike }.also { it["state"] = "rented" }
        rental = Rental(b.newId(), booking, vehicle, false, b.now().minusSeconds(1800)).also { it.pickupAt = it.startedAt; booking.rentals += it; b.rentals += it }
        val key = "%04x-%04x".format(vehicle["lock"].let { (it as Map<*, *>)["id"] as Int }, rental.id)
        val commands = (1..4).map { "%04x".format(rental.id * 16 + it) }
        // The bike's lock on the device (the host's stand-in) takes the rental's eKey from the server.
        host.settle()
        lock = (koin.get<RxBleClient>() as StandInBleClient).locks.first { it.name == lockName }
        koin.get<KeyStore>().save(lockName, key, commands.joinToString("-"))
        onIo { koin.get<MeRepository>().fetchMe() }
        host.step("tap Onboarding action next"); host.step("tap Onboarding action next"); host.step("tap Onboarding action done")
    }


    /** Pans the drop-off map (the rider's drag) until its pin points at the place. */
    protected fun pinAt(lat: Double, lng: Double) {
        val a = host.activity as AppCompatActivity
        val map = a.supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        val marker = a.findViewById<View>(R.id.iconView)!!
        val pin = Point((marker.x + marker.width / 2).toInt(), (marker.y + marker.height * 0.95).toInt())
        var projection: Projection? = null
        map.getMapAsync { map.drag(LatLng(lat, lng)); projection = it.projection }
        host.settle()
        val pinned = projection!!.fromScreenLocation(pin)
        map.drag(LatLng(2 * lat - pinned.latitude, 2 * lng - pinned.longitude))
        host.settle()
    }

    /** Taps a view of the dialog on top by its text or id. */
    protected fun tapInDialog(key: String) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val id = root.resources.getIdentifier(key, "id", root.context.packageName)
        var v: View? = views(root).first { (id != 0 && it.id == id) || (it is TextView && it.text.toString() == key) }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        host.settle()
    }

    /** The texts of the dialog on top, if one is showing. */
    protected fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { views(it) }
        ?.filter { it is TextView && it.isShown && it.text.isNotBlank() }?.map { (it as TextView).text.toString() } ?: emptyList()

    protected fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The app's end-of-rental route (SyveFenActions) on the foreground screen. */
    protected fun endFlow() = GlobalContext.get().get<SyveFenActions>().apply { attachView(host.activity as ActivityContext) }

    protected fun waitFor(done: () -> Boolean) {
        repeat(300) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(5) }
    }

    protected fun <T> onIo(block: suspend () -> T): T {
        val call = GlobalScope.async(Dispatchers.IO) { block() }
        while (!call.isCompleted) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(5) }
        @Suppress("OPT_IN_USAGE") return call.getCompleted()
    }
}

@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class RideEndJobsTest : RideEnd() {
    /**
     * On one ride, as a rider ends it (the app's stores outlive a test in this host, so one test):
     * the summary, the drop-off spot, the end of the rental, the receipt with the rating, the survey.
     */
    @Test fun endTheRide() {
        riding()
        // The rental card shows the ride's time and price so far; its indicator opens the summary.
        val soFar = "DKK" + b.quote(rental, b.now(), useFreeRide = true).total.stripTrailingZeros().toPlainString()
        assertTrue(host.texts().toString(), "30 minutes" in host.texts() && host.texts().any { soFar in it })
        host.step("tap rentalIndicator")
        assertTrue(host.activity is SummaryView)
        assertTrue(host.texts().toString(), host.texts().any { soFar in it })
        host.step("back")

        // The rider pins where the bike stands; outside the drop-off areas the fee warning shows.
        endFlow().showVehicleLocation(rental.id, true) {}
        host.settle()
        pinAt(55.70, 12.60)
        host.step("tap actionButton")
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.startsWith("Outside the drop-off areas") })
        ShadowDialog.getLatestDialog().dismiss()
        pinAt(55.6727, 12.5646)
        host.step("tap actionButton")

        // The lock is checked over Bluetooth and the server ends the rental at the pinned spot and prices it.
        waitFor { rental.state == "finished" }
        assertEquals("manual_input", rental.endMode)
        assertEquals(55.6727, rental.endLocation!!.first, 0.0002)

        // The receipt with the price the server computed; four stars bring the server's reasons, one is picked and sent.
        assertTrue(host.activity is ReceiptView)
        assertTrue(host.texts().toString(), "Total: DKK" + rental.price!!.total.stripTrailingZeros().toPlainString() in host.texts())
        val stars = host.activity.findViewById<RatingBar>(R.id.rating_bar)!!
        stars.rating = 4f
        stars.onRatingBarChangeListener.onRatingChanged(stars, 4f, true)
        host.settle()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Smooth ride", "Easy to unlock")))
        host.step("tap Smooth ride")
        host.step("tap Submit")
        waitFor { rental.id in b.ratings }
        assertEquals(4.0, b.ratings[rental.id]!!["score"])
        assertEquals(listOf("smooth_ride"), b.ratings[rental.id]!!["reasons"])

        // The survey the rating leads to; the answer reaches the server.
        waitFor { host.activity is SurveyView }
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("What did you use the bike for?", "Commuting", "Submit")))
        tapInDialog("Commuting")
        tapInDialog("submitBtn")
        waitFor { b.surveyAnswers.isNotEmpty() }
        assertEquals(listOf("commute"), b.surveyAnswers.single()["answers"])
    }

    /** Online: the rider ends the e-bike's ride on its card at a hub; with its online lock shut, the server ends the rental online and the receipt shows. */
    @Test fun endTheEBikesRideOnline() {
        riding(bike = 103, lockName = "DK-LOCK-203")
        StubLocationClient.setPosition(55.6727, 12.5646)
        endOnTheCard()
        waitFor { host.activity is ReceiptView }
        assertEquals("finished", rental.state)
        assertEquals("online", rental.endMode)
        assertTrue(host.texts().toString(), "Total: DKK" + rental.price!!.total.stripTrailingZeros().toPlainString() in host.texts())
    }

    /** Over Bluetooth: at a drop-off the rider ends the bike's ride on its card; the location check ends it over Bluetooth and the receipt shows. */
    @Test fun endTheRideOverBluetooth() {
        riding()
        host.step("tap fifthButton")
        host.activity.findViewById<View>(R.id.secondButton)!!.performClick()
        // The phone reports its place at the Central Station drop-off every 100 ms while the app checks it.
        repeat(30) { StubLocationClient.setPosition(55.6727, 12.5646); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(5) }
        host.settle()
        assertTrue(host.activity is ReceiptView)
        assertTrue(ShadowDialog.getShownDialogs().flatMap { views(it.window!!.decorView) }.none { it is TextView && it.text.startsWith("Inaccurate location") })
        assertEquals("finished", rental.state)
        assertTrue(host.texts().toString(), "Total: DKK" + rental.price!!.total.stripTrailingZeros().toPlainString() in host.texts())
        // The end check left the lock shut.
        assertTrue(lock.locked)
    }

    /** Leaving the end screen: its cleared view model no longer hears the end flow, which outlives it. */
    @Test fun aClearedEndScreenStopsListening() {
        riding()
        val flow = GlobalContext.get().get<RentalEndController>()
        val store = ViewModelStore()
        val model = GlobalContext.get().get<SyveFenViewModel> { parametersOf(rental.id) }.also { store.put("end", it) }
        model.attemptBleLock()
        store.clear()
        val left = model.state.value
        // The flow goes on past the search it was in when the screen was left.
        waitFor { flow.state.value != left.state }
        assertEquals(left, model.state.value)
    }

    /** Directions: ending the e-bike's ride away from the drop-offs, the server asks first; "Show directions" draws the route to the nearest hub on the map. */
    @Test fun directionsToTheHub() {
        riding(bike = 103, lockName = "DK-LOCK-203")
        StubLocationClient.setPosition(55.70, 12.60)
        endOnTheCard()
        waitFor { "Show directions" in dialogTexts() }
        tapInDialog("Show directions")
        val map = (host.activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        var route: List<LatLng>? = null
        waitFor { map.getMapAsync { route = it.polylines.lastOrNull()?.points }; route != null }
        // From the rider to Nyhavn, the nearest drop-off.
        assertEquals(listOf(55.70, 12.60, 55.68, 12.59), route!!.flatMap { listOf(it.latitude, it.longitude) }.map { Math.round(it * 1e4) / 1e4 })
        assertEquals("ongoing", rental.state)
    }

    /** The e-bike's online lock is shut; the rider taps the card's Return, then End (returnBtn, endBtn: the layout's fifthButton and secondButton). */
    private fun endOnTheCard() {
        @Suppress("UNCHECKED_CAST") (rental.vehicle["lock"] as MutableMap<String, Any?>)["state"] = "locked"
        host.step("tap fifthButton")
        host.step("tap secondButton")
    }
}
