package com.cyvizo.bike.android.screens.support

import android.app.DownloadManager
import app.core2.Navigator
import app.payment.adyen.FreeRideApi
import app.payment2.BookingNavigator
import app.storage2.AuthStore
import bike.donkey.core.android.networking.errors.TwoFactorRequiredError
import bike.donkey.core.android.networking.requests.DonkeySignInRequest
import bike.donkey.core.android.networking.requests.DonkeyTwoFactorCodeRequest
import com.cyvizo.bike.android.AppHost
import com.cyvizo.bike.android.AppTestRunner
import networking.api.SessionApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.Booking
import stubs.server.Rental

/** Ride history and support (issue 17): each job from the side menu, signed in as the seed's rider with one past ride. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SupportJobsTest {
    private val host = AppHost()
    @After fun stop() = host.stop()

    /** Starts the app, gives the rider a two-hour ride at Central Station, signs in and opens the side menu from the map. */
    private fun menu(): Booking {
        host.start()
        val b = host.server.backend
        val booking = Booking(b.newId(), b.users[0], b.hubs[0], b.now().minusSeconds(7200), false, null, "DKK").also { b.bookings += it }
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

    @Test fun seeRideHistoryAndARidesDetails() {
        menu()
        host.step("tap rideHistoryDetail")
        assertTrue(host.texts().containsAll(listOf("Central Station", "DKK40")))
        host.step("tap Central Station")
        assertTrue(host.texts().contains("Bike 101"))
    }

    @Test fun seeChargesAndDownloadTheInvoice() {
        val booking = menu()
        host.step("tap rideHistoryDetail")
        BookingNavigator.showBooking(host.activity as Navigator, booking.id)   // the booking detail's payment row
        host.settle()
        assertTrue(host.texts().any { it.contains("Total: DKK40") })
        host.step("tap Download invoices")
        host.step("tap Invoice ${booking.id}")
        assertEquals(1, shadowOf(host.activity.getSystemService(DownloadManager::class.java)).requestCount)
        assertTrue(host.texts().contains("Downloading…"))
    }

    @Test fun helpAboutAndHowItWorks() {
        menu()
        host.step("tap helpBtn"); assertTrue(host.texts().containsAll(listOf("Help", "Can't find bike", "Pay relocation fee"))); host.step("back")
        host.step("tap aboutBtn"); assertTrue(host.texts().containsAll(listOf("About donkey republic", "How we operate", "Version Placeholder"))); host.step("back")
        host.step("tap howItWorksBtn"); assertTrue(host.texts().containsAll(listOf("How it works", "How to rent bike", "Where to return bike")))
    }

    @Test fun contactUsShowsPhoneAndHours() {
        menu()
        host.step("tap contactUsBtn")
        assertEquals("ContactUsView", host.shown.last())
        // The device's country (US here): its support number and opening hours.
        assertTrue(host.texts().contains("Us number"))
        assertTrue(host.texts().any { it.startsWith("Tuple regular open period") })
    }
}
