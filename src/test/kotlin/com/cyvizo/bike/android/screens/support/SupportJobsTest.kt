package com.cyvizo.bike.android.screens.support

import app.core2.Navigator
import app.payment.adyen.FreeRideApi
import app.storage2.AuthStore
import bike.donkey.core.android.networking.requests.DonkeySignInRequest
import bike.donkey.core.android.networking.requests.DonkeyTwoFactorCodeRequest
import networking.api.SessionApi
import bike.donkey.core.android.networking.errors.TwoFactorRequiredError
import com.cyvizo.bike.android.AppHost
import com.cyvizo.bike.android.AppTestRunner
import com.cyvizo.bike.android.screens.side_menu.DashboardScreen
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.Booking
import stubs.server.Rental

/** Ride history and support (issue 17): each job from the app's start, signed in as the seed's rider. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SupportJobsTest {
    private val host = AppHost()
    @After fun stop() = host.stop()

    /** Starts the app, gives the rider a past ride and signs in through the app's sign-in repository. */
    private fun startSignedIn() {
        runCatching { host.start() }.onFailure { println("start: $it") }
        val b = host.server.backend
        val booking = Booking(b.newId(), b.users[0], b.hubs[0], b.now().minusSeconds(7200), false, null, "DKK").also { b.bookings += it }
        Rental(b.newId(), booking, b.vehicles[0], false, b.now().minusSeconds(7200)).apply { pickupAt = startedAt }
            .also { booking.rentals += it; b.rentals += it; b.finish(it, "finished", "hub", null, "1") }
        // The calls of SignInRepository.signInWithEmail / verifyTwoFactorCode (its Facebook part needs the Facebook SDK).
        val koin = GlobalContext.get()
        val api = koin.get<SessionApi>()
        println("DBG url=" + koin.get<String>(org.koin.core.qualifier.named("server_url")) + " online=" + koin.get<app.device.AnalyticsTracker>().isOnline())
        var attempt = ""
        api.signIn(DonkeySignInRequest("rider@example.com", "secret123", "test-device")).subscribe({}, { it.printStackTrace(System.out); attempt = (it as? TwoFactorRequiredError)?.attemptId ?: "" })
        host.settle()
        api.verifyTwoFactorCode(DonkeyTwoFactorCodeRequest(attempt, b.sentCodes.last().second)).doOnSuccess(koin.get<AuthStore>()::saveAuth)
            .flatMapCompletable { koin.get<FreeRideApi>().logIn(it) }.subscribe({}, { it.printStackTrace(System.out) })
        host.settle()
    }

    private fun menu() {
        with(DashboardScreen) { (host.activity as Navigator).show() }
        host.settle()
    }

    @Test fun explore() {
        startSignedIn()
        menu()
        println(host.texts())
        host.step("tap rideHistoryDetail")
        println(host.texts())
    }
}
