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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs of the map, hubs and booking (issue 14), from the app's start. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MapJobsTest {
    private val host = AppHost()
    @After fun stop() = host.stop()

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
}
