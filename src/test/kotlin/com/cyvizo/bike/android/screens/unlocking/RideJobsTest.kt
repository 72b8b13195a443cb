package com.cyvizo.bike.android.screens.unlocking

import app.core2.Navigator
import app.repository.KeyStore
import app.rental4.MeRepository
import app.storage2.AuthStore
import bike.donkey.core.model.Auth
import com.cyvizo.bike.android.AppHost
import com.cyvizo.bike.android.AppTestRunner
import com.polidea.rxandroidble2.RxBleClient
import kotlinx.coroutines.runBlocking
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
    @After fun stop() = host.stop()

    private val b get() = host.server.backend
    private lateinit var rental: Rental
    private lateinit var lock: StandInLock

    /** Starts the app, signs the seed rider in, reserves Bike 101 on the server and loads it with the app's repositories. */
    private fun reserved(refusing: Boolean = false) {
        host.start()
        val koin = GlobalContext.get()
        val user = b.users.first()
        koin.get<AuthStore>().saveAuth(Auth(user.id, user.token))
        val booking = Booking(b.newId(), user, b.hubs.first(), b.now(), false, null, "DKK").also { b.bookings += it }
        val vehicle = b.vehicles.first { it["id"] == 101 }.also { it["state"] = "rented" }
        rental = Rental(b.newId(), booking, vehicle, true, b.now()).also { booking.rentals += it; b.rentals += it }
        val key = "%04x-%04x".format(201, rental.id)
        val commands = (1..4).map { "%04x".format(rental.id * 16 + it) }
        lock = StandInLock("DK-LOCK-201", "00:11:22:33:44:66", key, if (refusing) listOf("ffff") else commands)
        koin.loadModules(listOf(module { factory<RxBleClient> { StandInBleClient(lock) } }), allowOverride = true)
        koin.get<KeyStore>().save("DK-LOCK-201", key, commands.joinToString("-"))
        runBlocking { koin.get<MeRepository>().fetchMe() }
    }

    @Test fun unlockTheReservedBikeStartsTheRental() {
        reserved()
        with(UnlockingScreen) { (host.activity as Navigator).show(rental.id) { _, _ -> } }
        host.settle()
        assertFalse(lock.locked)
        assertTrue(rental.picked)
    }
}
