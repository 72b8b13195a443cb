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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LockDeviceManagerTest {
    private val lock = StandInLock("AXA:9A3F21", "00:11:22:33:44:55", keyPass = "0a1b-2c3d", commands = listOf("a1a1", "b2b2"))
    private lateinit var manager: LockController
    private lateinit var ralvoLin: LocationProvider

    @Before
    fun setUp() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(getPlatformModule(), module { factory<RxBleClient> { StandInBleClient(lock) } })
        }
        manager = GlobalContext.get().get()
        ralvoLin = GlobalContext.get().get()
        manager.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        manager.disconnect()
        stopKoin()
    }

    @Test
    fun unlocksWithTheRentalsEKeyThenLocks() {
        assertTrue(await { ralvoLin.unlock(lock.name, "0a1b-2c3d", "a1a1-b2b2", it) }.isSuccess)
        assertFalse(lock.locked)
        assertTrue(await { ralvoLin.bindLock(lock.name, {}, it) }.isSuccess)
        assertTrue(lock.locked)
    }

    @Test
    fun endsTheRentalWhenTheLockClosesAndConfirms() {
        await { ralvoLin.unlock(lock.name, "0a1b-2c3d", "a1a1-b2b2", it) }

        assertTrue(await { ralvoLin.watchLock(lock.name, {}, it) }.isSuccess)
        assertTrue(lock.locked)
    }

    @Test
    fun anUnlockTheLockRefusesFailsWithUnlockFailed() {
        val result = await { ralvoLin.unlock(lock.name, "0a1b-2c3d", "ffff-eeee", it) }

        assertEquals(ConnectionError.UnlockFailed, result.exceptionOrNull())
        assertTrue(lock.locked)
    }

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
