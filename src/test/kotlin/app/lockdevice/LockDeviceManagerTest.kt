package app.lockdevice

import android.app.Application
import android.os.Looper
import com.polidea.rxandroidble2.RxBleClient
import errors.ConnectionError
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ralvolin.di.getPlatformModule
import stubs.lock.StandInBleClient
import stubs.lock.StandInLock
import stubs.server.Booking
import stubs.server.Rental
import stubs.server.StubServer
import bike.donkey.core.model.EKey
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LockDeviceManagerTest {
    /**
     * The first three tests pass this key pass to unlock. Their command string "a1a1-b2b2" joins
     * these two commands with a dash, while "ffff-eeee" matches neither and is expected to fail
     * with UnlockFailed.
     */
    private val lock = StandInLock("AXA:9A3F21", "00:11:22:33:44:55", keyPass = "0a1b-2c3d", commands = listOf("a1a1", "b2b2"))
    private val client = StandInBleClient(lock)
    private lateinit var manager: LockController
    private lateinit var lockProvider: LocationProvider

    @Before
    fun setUp() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // The factory hands out the same client instance every time, so locks added to
            // client.locks later in a test reach everything resolved from this module.
            modules(getPlatformModule(), module { factory<RxBleClient> { client } })
        }
        manager = GlobalContext.get().get()
        lockProvider = GlobalContext.get().get()
        manager.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // Disconnect runs before stopKoin, while the controller's graph still exists.
        manager.disconnect()
        stopKoin()
    }

    @Test
    fun unlocksWithTheRentalsEKeyThenLocks() {
        assertTrue(await { lockProvider.unlock(lock.name, "0a1b-2c3d", "a1a1-b2b2", it) }.isSuccess)
        assertFalse(lock.locked)
        assertTrue(await { lockProvider.bindLock(lock.name, {}, it) }.isSuccess)
        assertTrue(lock.locked)
    }

    @Test
    fun endsTheRentalWhenTheLockClosesAndConfirms() {
        await { lockProvider.unlock(lock.name, "0a1b-2c3d", "a1a1-b2b2", it) }

        assertTrue(await { lockProvider.watchLock(lock.name, {}, it) }.isSuccess)
        assertTrue(lock.locked)
    }

    @Test
    fun anUnlockTheLockRefusesFailsWithUnlockFailed() {
        val result = await { lockProvider.unlock(lock.name, "0a1b-2c3d", "ffff-eeee", it) }

        assertEquals(ConnectionError.UnlockFailed, result.exceptionOrNull())
        assertTrue(lock.locked)
    }

    @Test
    fun unlocksWithTheEKeyTheServerSends() {
        val server = StubServer(File("stubs/server/seed.json")).start()
        val b = server.backend
        val booking = Booking(b.newId(), b.users.first(), b.hubs.first(), b.now(), false, null, "DKK").also { b.bookings += it }
        val rental = Rental(b.newId(), booking, b.vehicles.first(), false, b.now()).also { booking.rentals += it; b.rentals += it }
        val body = OkHttpClient().newCall(Request.Builder().url("${server.baseUrl}api/users/${booking.user.id}/rentals/${rental.id}/ekeys")
            .header("Authorization", booking.user.token).build()).execute().body!!.string()
        // The server is stopped as soon as the body is read, because the unlock below only needs
        // the parsed key.
        server.stop()
        // single() fails the test unless the server returns exactly one eKey.
        val eKey = Moshi.Builder().build().adapter<List<EKey>>(Types.newParameterizedType(List::class.java, EKey::class.java)).fromJson(body)!!.single()
        val bike = StandInLock("DK-LOCK-201", "00:11:22:33:44:66", eKey.keys, eKey.commands.split("-")).also { client.locks += it }

        assertTrue(await { lockProvider.unlock(bike.name, eKey.keys, eKey.commands, it) }.isSuccess)
        assertFalse(bike.locked)
    }

    /**
     * If call invokes the callback synchronously, the first pass returns at once. Otherwise each
     * of the 300 passes advances the main looper by 100 ms and sleeps 5 ms of real time. A result
     * still missing after 30 s of looper time raises AssertionError.
     */
    private fun <T> await(call: ((Result<T>) -> Unit) -> Unit): Result<T> {
        var result: Result<T>? = null
        call { result = it }
        repeat(300) {
            result?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        throw AssertionError("no result")
    }
}
