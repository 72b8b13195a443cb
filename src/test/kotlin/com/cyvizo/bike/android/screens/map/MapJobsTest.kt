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
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs of the map, hubs and booking (issue 14), from the app's start. */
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
    private fun toMap() {
        host.start()
        host.step("tap Onboarding action next"); host.step("tap Onboarding action next"); host.step("tap Onboarding action done")
    }

    @Test fun seeAndFilterHubs() {
        toMap()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Central Station", "Town Hall Square", "Nyhavn")))
        // Hiding bikes leaves the hubs that have e-bikes.
        host.step("tap Bike")
        assertTrue(host.texts().toString(), "Central Station" in host.texts() && "Nyhavn" !in host.texts())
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
        signIn()
        host.step("tap Central Station")
        // The hub's card opens over the map with its name beside the marker's.
        assertEquals(host.texts().toString(), 2, host.texts().count { it == "Central Station" })
        // Its vehicles come from the server for the signed-in rider.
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
        host.step("tap Bike 101")
        assertTrue(find(host.activity.window.decorView, "confirmBtn")!!.isEnabled)
    }

    @Test fun pricingAndDayDeals() {
        toMap()
        host.step("tap accountBtn")
        host.step("tap pricingBtn")
        // The pricing page: the ride prices and the day deals.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Services Ride", "Day deals")))
        host.step("tap Services Ride")
        // The prices of the account near the rider, from the server: one vehicle type's prices open at a time.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("DKK25", "E-bike")))
        host.step("tap Bike")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("DKK15", "Bike")))
    }

    @Test fun aHubLinkOpensItOnTheMap() {
        toMap()
        signIn()
        val links = GlobalContext.get().get<app.rental4.DeepLinkHandler>()
        val convert = links.javaClass.getDeclaredMethod("convert", org.json.JSONObject::class.java, io.branch.referral.BranchError::class.java).apply { isAccessible = true }
        // A hub link as Branch hands it to the app.
        convert.invoke(links, org.json.JSONObject().put("+clicked_branch_link", true).put("hub_id", 2), null)
        // Back in the app, the next screen that comes up follows the link to the map, which opens the hub with its vehicles.
        host.step("tap accountBtn")
        assertEquals(host.texts().toString(), 2, host.texts().count { it == "Town Hall Square" })
        assertTrue(host.texts().containsAll(listOf("Bike 104", "E-bike 105")))
    }

    /** Taps the view showing [text] in the dialog shown last. */
    private fun dialogTap(text: String) = dialog { root ->
        var v: android.view.View? = views(root).first { it is android.widget.TextView && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? android.view.View
        v!!.performClick()
    }

    /** Runs [block] on the dialog shown last, then lets the app settle. */
    private fun dialog(block: (android.view.View) -> Unit) {
        block(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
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
