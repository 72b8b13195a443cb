package com.cyvizo.bike.android.screens.support

import android.app.DownloadManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.payment.adyen.FreeRideApi
import androidx.recyclerview.widget.RecyclerView
import app.storage2.AuthStore
import bike.donkey.core.android.networking.errors.TwoFactorRequiredError
import bike.donkey.core.android.networking.requests.DonkeySignInRequest
import bike.donkey.core.android.networking.requests.DonkeyTwoFactorCodeRequest
import com.cyvizo.bike.android.AppHost
import com.cyvizo.bike.android.AppTestRunner
import com.cyvizo.bike.android.R
import networking.api.SessionApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubs.server.Booking
import stubs.server.Rental
import zendesk.chat.Chat

/** Ride history and support: each job from the side menu, signed in as the seed's rider with one past ride. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SupportJobsTest {
    private val host = AppHost()
    @After fun stop() = host.stop()

    /** Starts the app, gives the rider a two-hour ride at Central Station, signs in and opens the side menu from the map. */
    private fun menu(discountCode: String? = null): Booking {
        host.start()
        val b = host.server.backend
        val discount = b.discountCodes.firstOrNull { it["code"] == discountCode }
        val booking = Booking(b.newId(), b.users[0], b.hubs[0], b.now().minusSeconds(7200), false, discount, "DKK").also { b.bookings += it }
        Rental(b.newId(), booking, b.vehicles[0], false, b.now().minusSeconds(7200)).apply { pickupAt = startedAt }
            .also { booking.rentals += it; b.rentals += it; b.finish(it, "finished", "hub", null, "1") }
        // The calls of SignInRepository.signInWithEmail / verifyTwoFactorCode and the login screen's logIn.
        val koin = GlobalContext.get()
        val api = koin.get<SessionApi>()
        var attempt = ""
        api.signIn(DonkeySignInRequest("rider@example.com", "secret123", "test-device")).subscribe({}, { attempt = (it as TwoFactorRequiredError).attemptId })
        host.settle()
        api.verifyTwoFactorCode(DonkeyTwoFactorCodeRequest(attempt, b.sentCodes.last().second)).doOnSuccess(koin.get<AuthStore>()::saveAuth)
            .flatMapCompletable { koin.get<FreeRideApi>().logIn(it) }.subscribe({}, {})
        host.settle()
        listOf("Onboarding action next", "Onboarding action next", "Onboarding action done", "accountBtn").forEach { host.step("tap $it") }
        return booking
    }

    /** Taps a row of the dialog on top. */
    private fun tapInDialog(text: String) {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text.toString() == text }.let { if (it.isClickable) it else it.parent as View }.performClick()
        host.settle()
    }

    /** The chat (Zendesk stand-in) is open: its "no agent" dialog. */
    private fun chatOpen() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title == "Zendesk messaging view title"

    @Test fun seeRideHistoryAndARidesDetailsAndGetHelpForIt() {
        val booking = menu()
        host.step("tap rideHistoryDetail")
        assertTrue(host.texts().containsAll(listOf("Central Station", "DKK40")))
        host.step("tap Central Station")
        assertTrue(host.texts().containsAll(listOf("Bike 101", "Central Station", "2 hours", "DKK40")))
        // The rider scrolls the ride's rows to its last one, the help row.
        host.activity.findViewById<RecyclerView>(R.id.listView)!!.run { scrollToPosition(adapter!!.itemCount - 1) }
        host.settle()
        // Help for this ride: the contact options, then the chat, told which rental it is about.
        host.step("tap Rental detail help")
        tapInDialog("Rider settings title chat")
        assertTrue(chatOpen())
        assertTrue(Chat.INSTANCE.providers()!!.profileProvider().visitorNote!!.contains("Rental ID: ${booking.rentals[0].id}"))
    }

    @Test fun seeChargesAndDownloadTheInvoice() {
        val booking = menu()
        host.step("tap rideHistoryDetail")
        host.step("tap Central Station")
        host.step("tap Rental detail total")   // the ride's price row
        assertTrue(host.texts().any { it.contains("Total: DKK40") })
        host.step("tap Download invoices")
        host.step("tap Invoice ${booking.id}")
        assertEquals(1, shadowOf(host.activity.getSystemService(DownloadManager::class.java)).requestCount)
        // The device carries the request out: the invoice is fetched from the server and the app reports it downloaded.
        assertTrue(host.texts().toString(), host.texts().contains("Invoice downloaded"))
    }

    @Test fun theChargesTotalTakesOffTheDiscount() {
        menu("HALFPRICE")
        host.step("tap rideHistoryDetail")
        host.step("tap Central Station")
        host.step("tap Rental detail total")
        assertTrue(host.texts().toString(), host.texts().any { it.contains("Total: DKK20") })
    }

    @Test fun helpAboutAndHowItWorks() {
        menu()
        host.step("tap helpBtn"); assertTrue(host.texts().containsAll(listOf("Help", "Can't find bike", "Pay relocation fee"))); host.step("back")
        host.step("tap aboutBtn"); assertTrue(host.texts().containsAll(listOf("About CyviZo", "How we operate")) && host.texts().any { it.startsWith("Version Placeholder ") }); host.step("back")
        host.step("tap howItWorksBtn"); assertTrue(host.texts().containsAll(listOf("How it works", "How to rent bike", "Where to return bike")))
    }

    @Test fun aHelpRowBoundAgainShowsItsRichContentOnce() {
        menu()
        host.step("tap helpBtn")
        val list = host.activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The row with rich content (the relocation fee chart), bound again as the list does when it rebinds a row.
        val position = (0 until list.adapter!!.itemCount).first { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<ViewGroup>(R.id.richContainer)!!.childCount > 0 }
        val holder = list.findViewHolderForAdapterPosition(position)!!
        @Suppress("UNCHECKED_CAST") (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
        assertEquals(1, holder.itemView.findViewById<ViewGroup>(R.id.richContainer)!!.childCount)
    }

    @Test fun contactUsShowsPhoneAndHoursAndOpensTheChat() {
        menu()
        host.step("tap contactUsBtn")
        assertEquals("ContactUsView", host.shown.last())
        // The device's country (US here): its support number and opening hours.
        assertTrue(host.texts().contains("Us number"))
        assertTrue(host.texts().any { it.startsWith("Tuple regular open period") })
        host.step("tap Rider settings title chat")
        assertTrue(chatOpen())
    }

    @Test fun theSideMenuReachesEachJob() {
        menu()
        // Each entry opens its screen (Activity and a text of it); back returns to the menu.
        mapOf(
            "rideHistoryDetail" to ("RideHistoryView" to "Ridehistory title"), "helpBtn" to ("SupportView" to "Help"),
            "contactUsBtn" to ("ContactUsView" to "Title contact us"), "walletBtn" to ("RiderActivity" to "WALLET TOTAL BALANCE TITLE"),
            "membershipPlansBtn" to ("MembershipView" to null), "freeRideBtn" to ("FreeRideView" to "RIDE1000"),
            "profileDetail" to ("RiderActivity" to "Profile screen title"), "pricingBtn" to ("SupportView" to "Screen pricing title"),
        ).forEach { (entry, screen) ->
            host.step("tap $entry")
            assertEquals(entry, screen.first, host.activity.javaClass.simpleName)
            screen.second?.let { assertTrue(entry, it in host.texts()) }
            host.step("back")
        }
        // Log out asks first.
        host.step("tap logoutBtn")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
