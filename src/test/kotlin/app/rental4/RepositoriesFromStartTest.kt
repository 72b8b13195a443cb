/*
 * Drives the repositories exactly as the app's own Koin modules create them, with AppHost starting
 * the app and its server. The HTTP stack, interceptors and threading are therefore the app's own.
 * The first use of koin starts the host and fetches GlobalContext, and stop tears the host down
 * after each test. Each repository call goes through call, which runs the block on the IO
 * dispatcher while pumping the main looper.
 */
package app.rental4

import app.network.result.CallResult
import app.storage2.AuthStore
import bike.donkey.core.android.model.Booking
import bike.donkey.core.android.model.Hub
import bike.donkey.core.android.model.RentalStatus
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.networking.errors.TopUpRequiredError
import bike.donkey.core.android.networking.errors.TwoFactorRequiredError
import bike.donkey.core.model.Auth
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds
import com.cyvizo.bike.android.AppHost
import com.cyvizo.bike.android.AppTestRunner
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.await
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.experimental.LazyApplication
import java.math.BigDecimal

/** The repositories as the app's own Koin modules create them on its HTTP stack, against the server stand-in. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RepositoriesFromStartTest {
    private val host = AppHost()
    /**
     * The lazy delegate ensures host.start runs before GlobalContext.get, which would fail if Koin
     * had not been started.
     */
    private val koin by lazy { host.start(); GlobalContext.get() }
    @After fun stop() = host.stop()

    /** Runs a call off the main thread and lets the app's main looper run (results come back on it) until it ends. */
    private fun <T> call(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        var rounds = 0
        // Polls for up to 300 rounds of a 20 ms sleep plus 100 ms of idled looper time. If the
        // block is still running after that, the await below blocks without pumping the looper.
        while (!result.isCompleted && rounds++ < 300) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return runBlocking { result.await() }
    }

    @Test
    fun signUpSignInBookEndAndFindTheRidePriced() {
        val signIn = koin.get<SignInRepository>()
        call { koin.get<UserRepository>().createUser("Ann Lee", "ann@example.com", "secret123").await() }
        // The server asks for the code it sent (printed to its console), and the code signs in.
        val attempt = call { runCatching { signIn.signInWithEmail("ann@example.com", "secret123").await() } }
        // The cast fails the test unless sign-in threw TwoFactorRequiredError; its attemptId pairs
        // the code with this attempt.
        val attemptId = (attempt.exceptionOrNull() as TwoFactorRequiredError).attemptId
        call { signIn.verifyTwoFactorCode(attemptId, host.server.backend.sentCodes.last().second).await() }

        // Bounds centred on 55.676, 12.57, with spans of 0.06 and 0.03, which must contain hub 1.
        val copenhagen = CoordinatesBounds(Coordinates(55.676, 12.57), 0.06, 0.03)
        val hub = call { koin.get<NearbyRepository>().getNearbyByBounds(copenhagen, null).await() }.hubSpots.first { it.id == 1 }
        // The hub's identifier is required; the !! fails the test if it is missing.
        val booked = call { koin.get<BookingRepository>().createRental(Booking(hub.identifier!!, VehicleType.BIKE, Hub(), emptyList()), isNew = true) }
        val rental = (booked as CallResult.Success).data.single()
        // Moves the server clock on by 20 minutes (clockOffset counts seconds) so the rental has a
        // duration to price.
        host.server.backend.clockOffset += 20 * 60
        call { koin.get<RentalRepository>().syveFen(RentalStatus(rental.id, finishedEndMode = "bluetooth",
                finishedAtLat = 55.6761, finishedAtLong = 12.5683, finishedAtAccuracy = 5f)).await() }

        val history = call { koin.get<BookingRepository2>().fetchRideHistory(null) }
        val ride = (history as CallResult.Success).data.bookings.single()
        // The server's own total for the rental is the figure the ride history must show.
        val charged = host.server.backend.rentals.single { it.id == rental.id }.price!!.total
        assertTrue(charged > BigDecimal.ZERO)
        assertEquals(charged, ride.totalCost.single().amount)
    }

    @Test
    fun lowBalanceNeedsATopUpBeforeRiding() {
        val rider = host.server.backend.users.first()
        // Saves the seeded rider's auth directly, skipping sign-in.
        koin.get<AuthStore>().saveAuth(Auth(rider.id, rider.token))
        val wallet = koin.get<WalletRepository>()
        val turku = Booking("4", VehicleType.BIKE, Hub(), emptyList())

        // Turku asks for 5.00 in the wallet; the rider has none and no card.
        val needed = call { wallet.requestChallenge(turku, null) }.exceptionOrNull() as TopUpRequiredError
        assertEquals(BigDecimal("5.00"), needed.topUpDetails.minFunds)
        // Ten in the wallet covers the 5.00 minimum, so the same challenge then succeeds.
        rider.deposited = BigDecimal("10.00")
        assertTrue(call { wallet.requestChallenge(turku, null) }.isSuccess)
    }
}
