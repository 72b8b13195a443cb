package com.cyvizo.bike.android.screens.map

import app.payment.adyen.FreeRideApi
import app.storage2.AuthStore
import bike.donkey.core.android.networking.errors.TwoFactorRequiredError
import bike.donkey.core.android.networking.requests.DonkeySignInRequest
import bike.donkey.core.android.networking.requests.DonkeyTwoFactorCodeRequest
import androidx.recyclerview.widget.RecyclerView
import com.cyvizo.bike.android.AppHost
import networking.api.SessionApi
import org.koin.core.context.GlobalContext
import com.cyvizo.bike.android.AppTestRunner
import app.rental4.MeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import app.pelnetro.AutoCancellationTasks
import androidx.fragment.app.FragmentActivity
import com.cyvizo.bike.android.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs of the map, hubs and booking, from the app's start. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1000dp")
class MapJobsTest {
    private val host = AppHost()
    /** Signs out and drops the cached rentals (the app's stores outlive a test in this host). */
    @After fun stop() {
        GlobalContext.getOrNull()?.run { get<AuthStore>().saveAuth(null); get<app.storage2.RentalStore2>().setRentals(null) }
        host.stop()
    }

    // The start, through the first-run onboarding, to the map.
    private fun toMap(at: Pair<Double, Double>? = null) {
        host.start()
        at?.let { stubs.location.StubLocationClient.setPosition(it.first, it.second) }
        host.step("tap Onboarding action next"); host.step("tap Onboarding action next"); host.step("tap Onboarding action done")
    }

    @Test fun seeAndFilterHubs() {
        toMap()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Central Station", "Town Hall Square", "Nyhavn")))
        // The filter button opens the vehicle-type filters; hiding bikes leaves the hubs that have e-bikes.
        host.step("tap floatingButton")
        host.step("tap Bike")
        assertTrue(host.texts().toString(), "Central Station" in host.texts() && "Nyhavn" !in host.texts())
    }

    @Test fun locateMe() {
        toMap()
        // The rider is now in Turku; the map stays where it opened until the phone is shaken.
        host.step("move 60.4518,22.2666")
        assertTrue(host.texts().toString(), "Turku Market Square" !in host.texts())
        host.step("shake")
        // The map is at the rider, with the hubs there.
        val map = (host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        var target: LatLng? = null
        map.getMapAsync { target = it.cameraPosition.target }
        host.settle()
        assertEquals(LatLng(60.4518, 22.2666), target)
        assertTrue(host.texts().toString(), "Turku Market Square" in host.texts())
    }

    @Test fun searchAnAddress() {
        toMap()
        assertTrue(host.texts().toString(), "Turku Market Square" !in host.texts())
        // Places' search screen answers with the place picked there: the map goes there, with the hubs there.
        host.step("tap Search")
        host.step("place 60.4518,22.2666")
        assertTrue(host.texts().toString(), "Turku Market Square" in host.texts())
    }

    // Signs the seed's rider in through the app's session API and keeps the session as the app does.
    private fun signIn() {
        val koin = GlobalContext.get()
        val api = koin.get<SessionApi>()
        var attempt = ""
        api.signIn(DonkeySignInRequest("rider@example.com", "secret123", "test-device"))
            .subscribe({}, { attempt = (it as? TwoFactorRequiredError)?.attemptId ?: "" })
        host.settle()
        api.verifyTwoFactorCode(DonkeyTwoFactorCodeRequest(attempt, host.server.backend.sentCodes.last().second))
            .doOnSuccess(koin.get<AuthStore>()::saveAuth).flatMapCompletable { koin.get<FreeRideApi>().logIn(it) }.subscribe({}, {})
        host.settle()
    }

    @Test fun openHubWithItsVehicles() {
        toMap()
        host.step("tap Central Station")
        // The hub's card opens over the map with its name beside the marker's.
        assertEquals(host.texts().toString(), 2, host.texts().count { it == "Central Station" })
        // Its vehicles come from the server, for a rider not signed in too.
        val list = host.activity.findViewById<RecyclerView>(host.activity.resources.getIdentifier("vehicleList", "id", host.activity.packageName))
        assertEquals(3, list?.adapter?.itemCount)
    }

    @Test fun hubHoursAndPickAVehicle() {
        toMap()
        signIn()
        host.step("tap Central Station")
        host.step("tap Bike 101")
        host.step("tap actionButton")
        // The hub page: the hub's opening hours beside its distance, and its vehicles with the chosen one to confirm.
        assertEquals("AddVehicleView", host.shown.last())
        assertTrue(host.texts().toString(), host.texts().any { it.contains("Tuple closing time") })
        // The vehicle picked on the map's card arrives picked: Confirm works at once.
        assertTrue(find(host.activity.window.decorView, "confirmBtn")!!.isEnabled)
    }

    @Test fun reportAProblemWithAVehicle() {
        toMap()
        signIn()
        host.step("tap Central Station")
        host.step("tap Bike 101")
        host.step("tap actionButton")
        host.step("tap Bike 101")
        host.step("tap optionsBtn")
        popup("Report a problem")
        // The categories come from the server; an issue of one, a comment, and the report is sent.
        assertTrue(host.texts().containsAll(listOf("Brakes", "Lock", "Tyres")))
        host.step("tap Brakes")
        popupTap("Brakes do not work")
        host.step("tap actionButton")
        dialog { (find(it, "textField") as android.widget.EditText).setText("Front brake is loose"); find(it, "backBtn")!!.performClick() }
        host.settle()
        val report = host.server.backend.reports.single()
        assertEquals("101", report["vehicle_id"].toString())
        assertEquals("Front brake is loose", report["comment"])
        // Back on the hub page the vehicle is out for repair.
        assertTrue(host.texts().toString(), host.texts().contains("Vehicle state needs repair"))
    }

    @Test fun pricingAndDayDeals() {
        toMap()
        host.step("tap accountBtn")
        host.step("tap pricingBtn")
        // The pricing page: the ride prices and the day deals.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Services Ride", "Day deals")))
        // The day deal of the account near the rider, from the server.
        host.step("tap Day deals")
        assertTrue(host.texts().toString(), host.texts().any { "E-bike\n1 day - DKK199" in it })
        host.step("tap Services Ride")
        // The prices of the account near the rider, from the server: one vehicle type's prices open at a time.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("DKK25", "E-bike")))
        host.step("tap Bike")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("DKK15", "Bike")))
    }

    @Test fun pricesGoOnDayByDayPastTheLastPoint() {
        toMap()
        listOf("accountBtn", "pricingBtn", "Services Ride", "Bike").forEach { host.step("tap $it") }
        // The rider scrolls the bike's prices to their end: past the last point (a day) a day at a time, up to two weeks.
        host.activity.findViewById<RecyclerView>(R.id.priceRecycler)!!.run { scrollToPosition(adapter!!.itemCount - 1) }
        host.settle()
        assertTrue(host.texts().toString(), host.texts().contains("< 14 days"))
    }

    @Test fun aHubLinkOpensItOnTheMap() {
        toMap()
        signIn()
        // The app's hub link tapped: Branch's session hands the app its parameters, and the map opens the hub with its vehicles.
        host.step("link https://cyvizo.app.link/?hub_id=2")
        assertEquals(host.texts().toString(), 2, host.texts().count { it == "Town Hall Square" })
        assertTrue(host.texts().containsAll(listOf("Bike 104", "E-bike 105")))
        // A hub with no marker on this map (Turku's) is loaded, and the map goes there.
        host.step("link https://cyvizo.app.link/?hub_id=4")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Turku Market Square", "Bike 107")))
    }

    @Test fun aVehicleLinkOpensItsHubWithItPicked() {
        toMap()
        signIn()
        // The vehicle link tapped while the map shows: the app opens on top and closes, Branch's session hands its
        // parameters to the map, which opens the vehicle's hub with that vehicle picked.
        host.step("link https://cyvizo.app.link/?bike_id=104")
        host.step("wait 1000")
        assertEquals(host.texts().toString(), 2, host.texts().count { it == "Town Hall Square" })
        val list = host.activity.findViewById<RecyclerView>(host.activity.resources.getIdentifier("vehicleList", "id", host.activity.packageName))
        assertEquals(listOf(104), (list!!.adapter as vehicle.ui.VehicleAdapter).vehicles.filter { it.isSelected }.map { it.instance.id })
    }

    /** Signs in with a card on file, picks Bike 101 at Central Station and confirms it on the hub page, to the checkout. */
    private fun toCheckout(hub: String = "Central Station", bike: String = "Bike 101", at: Pair<Double, Double>? = null) {
        toMap(at)
        signIn()
        card()
        host.step("tap $hub")
        host.step("tap $bike")
        host.step("tap actionButton")
        host.step("tap confirmBtn")
        // The rider's card is chosen for the booking; the dialog names it.
        assertTrue(dialogTexts().toString(), "Booking requires payment method primary **** Visa 4242" in dialogTexts())
        dialogTap("Button proceed")
        assertEquals("PayFlowView", host.shown.last())
    }

    @Test fun bookAVehicleWithADiscountCode() {
        toCheckout()
        val b = host.server.backend
        host.step("tap confirmDiscountButton")
        (find(host.activity.window.decorView, "confirmDiscountInput") as android.widget.EditText).apply { setText("HALFPRICE"); onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE) }
        host.settle()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("HALFPRICE", "Visa 4242")))
        host.step("tap confirmSubmitButton")
        // The rental of Bike 101 is created on the server with the code.
        assertTrue(b.bookings.any { it.discount?.get("code") == "HALFPRICE" && it.rentals.any { r -> r.vehicle["id"] == 101 && r.state == "ongoing" } })
    }

    @Test fun backAtTheCheckoutClosesThePayFlow() {
        toCheckout()
        host.step("back")
        assertEquals("AddVehicleView", host.activity.javaClass.simpleName)
    }

    @Test fun theTickedReservationBoxReserves() {
        toCheckout()
        host.step("tap confirmReservationCheck")
        host.step("tap confirmSubmitButton")
        assertTrue(host.server.backend.rentals.single().reservation)
    }

    @Test fun bookWithTheHubsTermsConsent() {
        toCheckout("Turku Market Square", "Bike 107", 60.4518 to 22.2666)
        host.step("tap confirmSubmitButton")
        // The hub's partner asks for consent before the rental starts.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Turku City Transport"))
        dialogTap("Ok")
        val b = host.server.backend
        assertEquals(2, b.users.first().consents[2])
        assertTrue(b.bookings.any { it.rentals.any { r -> r.vehicle["id"] == 107 && r.state == "ongoing" } })
    }

    @Test fun bookingAVehicleTakenMeanwhileShowsTheMessage() {
        toCheckout()
        host.server.backend.vehicles.first { it["id"] == 101 }["state"] = "rented"
        host.step("tap confirmSubmitButton")
        dialogTap("Payment notavailable ok")
        assertTrue(host.server.backend.bookings.isEmpty())
    }

    /** Starts the app signed in as the seed's rider holding a reservation of Bike 101 at Central Station, and goes to the map. */
    private fun reserved(): stubs.server.Rental {
        host.start()
        val b = host.server.backend
        val user = b.users.first()
        GlobalContext.get().get<AuthStore>().saveAuth(bike.donkey.core.model.Auth(user.id, user.token))
        val booking = stubs.server.Booking(b.newId(), user, b.hubs.first(), b.now(), false, null, "DKK").also { b.bookings += it }
        val vehicle = b.vehicles.first { it["id"] == 101 }.also { it["state"] = "rented" }
        val rental = stubs.server.Rental(b.newId(), booking, vehicle, true, b.now()).also { it.expiresAt = b.now().plusSeconds(900); booking.rentals += it; b.rentals += it }
        // The rider's rentals as the app loads them (off the main thread, while the main looper runs).
        val me = GlobalScope.async(Dispatchers.IO) { GlobalContext.get().get<MeRepository>().fetchMe() }
        while (!me.isCompleted) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(5) }
        host.step("tap Onboarding action next"); host.step("tap Onboarding action next"); host.step("tap Onboarding action done")
        return rental
    }

    @Test fun cancelAReservationWithAReason() {
        val rental = reserved()
        // The card shows the reserved vehicle once its rental is loaded.
        var tries = 0
        while ("Pick vehicle" !in host.texts() && tries++ < 10) host.settle()
        assertTrue(host.texts().toString(), "Bike 101" in host.texts() && host.texts().any { it.startsWith("Reservation timer ") })
        // The card's more options, cancel, a reason and the confirmation.
        host.step("tap closeButton")
        host.step("tap firstButton")
        dialogTap("Ride cancelation reason changed plans")
        dialogTap("Button cancel reservation")
        assertEquals("cancelled", rental.state)
        // No screen opens after a cancel; the map goes back to its hubs itself, so a hub's marker opens its card.
        host.step("tap Central Station")
        assertTrue(host.texts().toString(), "Confirm" in host.texts())
    }

    @Test fun anInactiveReservationIsCancelledByTheWorker() {
        val rental = reserved()
        // What the rental panel does when its own cancellation of a reservation that ran out does not reach the server;
        // the device's WorkManager runs it, online.
        GlobalContext.get().get<AutoCancellationTasks>().scheduleCancellation(rental.id)
        var tries = 0
        while (rental.state == "ongoing" && tries++ < 20) host.settle()
        assertEquals("cancelled", rental.state)
    }

    @Test fun addAnotherVehicleToTheRental() {
        val rental = reserved()
        card()
        var tries = 0
        while ("Pick vehicle" !in host.texts() && tries++ < 10) host.settle()
        val add = find(host.activity.window.decorView, "addVehicleLayout")!!
        assertEquals(android.view.View.VISIBLE, add.visibility)
        add.performClick(); host.settle()
        assertEquals(host.shown.toString(), "AddVehicleView", host.shown.last())
        // The hub's marker on the add-vehicle map opens its card; a second bike of it joins the booking.
        host.step("tap Central Station")
        (find(host.activity.window.decorView, "vehicleList") as RecyclerView).scrollToPosition(1); host.settle()
        host.step("tap Bike 102")
        host.step("tap confirmBtn")
        dialogTap("Button proceed")
        // The pay flow asks for the added bike's rider (none given: the rider's own), then to the checkout.
        host.step("tap continueBtn")
        // The checkout of the one bike added to the ride.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Screen payment basic item", "bike", "Visa 4242")))
        host.step("tap confirmSubmitButton")
        assertEquals(listOf(101, 102), rental.booking.rentals.map { it.vehicle["id"] })
        // Back on the map, the rental card counts both vehicles once the added rental is stored.
        tries = 0
        while ("Ride so far DKK20" !in host.texts() && tries++ < 10) host.settle()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Bike 101", "Bike 102", "Ride so far DKK20")))
    }

    @Test fun addCoRidersToAGroupBooking() {
        toMap()
        signIn()
        card()
        host.step("tap Central Station")
        host.step("tap Bike 101")
        host.step("tap actionButton")
        (find(host.activity.window.decorView, "vehicleList") as RecyclerView).scrollToPosition(1); host.settle()
        host.step("tap Bike 102")
        host.step("tap confirmBtn")
        dialogTap("Button proceed")
        // Two bikes: the pay flow asks for the second rider's email before the checkout.
        assertTrue(host.texts().toString(), "Button continue" in host.texts())
        host.step("type inputText friend@example.com")
        host.step("tap continueBtn")
        host.step("tap confirmSubmitButton")
        // Each rental of the booking carries its rider's email; the booker rides the other bike.
        val rentals = host.server.backend.bookings.single().rentals
        assertEquals(listOf("friend@example.com", "rider@example.com"), rentals.map { it.email })
    }

    @Test fun markAVehicleAsMissing() {
        // The rider stands at Central Station, by Bike 101.
        toMap(55.6727 to 12.5646)
        signIn()
        host.step("tap Central Station")
        host.step("tap Bike 101")
        host.step("tap actionButton")
        host.step("tap optionsBtn")
        popup("Mark as missing")
        // The report reaches the server with the rider's position, and the app confirms it.
        val report = host.server.backend.reports.single()
        assertEquals(true, report["missing"])
        assertEquals("101", report["vehicle_id"].toString())
        assertTrue(dialogTexts().toString(), "Mark missing success dialog title" in dialogTexts())
    }

    /** Gives the seed's rider a card on file. */
    private fun card() {
        host.server.backend.users.first().paymentMethods += mutableMapOf<String, Any?>("id" to 900, "payment_method_brand" to "visa",
            "payment_method_type" to "card", "display_info" to "Visa 4242", "provider_payment_method_id" to "pm_900", "selected_as_default_at" to "2026-01-01T00:00:00Z")
    }

    private fun dialogTexts() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { d -> views(d.window!!.decorView).filterIsInstance<android.widget.TextView>().map { it.text.toString() } }

    /** Taps the view showing [text] in the dialogs on screen. */
    private fun dialogTap(text: String) {
        val shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
        var v: android.view.View? = shown.flatMap { views(it.window!!.decorView) }.first { it is android.widget.TextView && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? android.view.View
        v!!.performClick()
        host.settle()
    }

    /** Runs [block] on the dialog shown last, then lets the app settle. */
    private fun dialog(block: (android.view.View) -> Unit) {
        block(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
        host.settle()
    }

    /** Taps the view showing [text] in the popup window shown last. */
    private fun popupTap(text: String) {
        val window = org.robolectric.Shadows.shadowOf(host.activity.application).latestPopupWindow
        views(window.contentView).first { it is android.widget.TextView && it.text.toString() == text }.performClick()
        host.settle()
    }

    /** Picks [title] in the popup menu shown last. */
    private fun popup(title: String) {
        val window = org.robolectric.Shadows.shadowOf(host.activity.application).latestPopupWindow
        val list = views(window.contentView).filterIsInstance<android.widget.ListView>().first()
        val i = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        list.performItemClick(null, i, list.adapter.getItemId(i))
        host.settle()
    }

    private fun views(v: android.view.View): List<android.view.View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun find(root: android.view.View, id: String) =
        views(root).firstOrNull { it.id != android.view.View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == id }
}
