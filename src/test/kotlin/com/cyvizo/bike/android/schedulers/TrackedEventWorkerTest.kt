/*
 * Checks that a lock event scheduled through TrackedEventScheduler ends up recorded on the
 * matching rental of a StubServer loaded from seed.json. The test seeds a booking and a rental
 * into the server's backend and saves the seed user's auth. It then starts a small Koin module
 * whose HTTP client points at the server's base URL. After that it schedules the event in a test
 * WorkManager, marks the work's constraints as met, and polls until the work finishes. Setup runs
 * in this order because the tracker captures the saved auth store, and Koin must be running before
 * scheduling.
 */
package com.cyvizo.bike.android.schedulers

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.activity.ActivityTracker
import app.connectivity.NetworkStatusMonitor
import app.di.CoroutinesHttpServerDefinition
import app.di.MoshiFactory
import app.http.AuthInterceptor
import app.http.ClientHeadersInterceptor
import app.http.NoContentInterceptor
import app.pelnetro.TrackedEventScheduler
import app.rental4.RentalEventTracker
import app.storage2.AuthStorePrefs
import auth.AuthProvider
import bike.donkey.core.model.Auth
import bike.donkey.core.model.Coordinates
import com.squareup.moshi.Moshi
import data.realm.RealmSessionManager
import java.io.File
import network.NetworkClient
import networking.api.TrackedEventApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.StringResolver
import stubs.server.Booking
import stubs.server.Rental
import stubs.server.StubServer

/** The lock event a ride records is uploaded by its worker to the server stand-in once a network is there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackedEventWorkerTest {
    /**
     * The server starts when the test instance is built, so it is up before any test body runs.
     */
    private val server = StubServer(File("stubs/server/seed.json")).start()

    @After
    fun tearDown() {
        // Koin is global, so stopping it keeps this graph from leaking into later tests.
        stopKoin()
        server.stop()
    }

    @Test
    fun uploadsTheLockEventOfTheRental() {
        val context = RuntimeEnvironment.getApplication()
        val b = server.backend
        val user = b.users.first()
        // The booking uses the first user and first hub at the backend's current time, and is
        // added to the backend's bookings.
        val booking = Booking(b.newId(), user, b.hubs.first(), b.now(), false, null, "DKK").also { b.bookings += it }
        // The rental is linked both into the booking and into the backend's rental list. Its
        // trackedEvents is read back at the end.
        val rental = Rental(b.newId(), booking, b.vehicles.first(), true, b.now()).also { booking.rentals += it; b.rentals += it }
        // The session manager is started before AuthStorePrefs receives it, and the auth is saved
        // right after.
        RealmSessionManager.start(context)
        val auth = AuthStorePrefs(RealmSessionManager, context.getSharedPreferences("auth", Context.MODE_PRIVATE))
        auth.saveAuth(Auth(id = user.id, token = user.token))
        startKoin {
            modules(module {
                single<Moshi>(definition = MoshiFactory)
                single(named("server_url")) { server.baseUrl }
                // This definition provides the unbuilt builder. Its interceptors run in the order
                // added: client headers, then auth carrying the user's token, then
                // NoContentInterceptor.
                single(named("coroutines_http_client")) {
                    OkHttpClient.Builder()
                        .addInterceptor(ClientHeadersInterceptor("1.0", "1", StringResolver(context), null))
                        .addInterceptor(AuthInterceptor(object : AuthProvider { override val sessionId = user.token }))
                        .addInterceptor(NoContentInterceptor)
                }
                single<NetworkClient>(named("coroutines_network_client"), definition = CoroutinesHttpServerDefinition.instance)
                // The tracker gets the same auth store the test saved into, plus a TrackedEventApi
                // made by the named network client.
                single { RentalEventTracker(auth, get<NetworkClient>(named("coroutines_network_client")).create(TrackedEventApi::class.java)) }
                single { StringResolver(context) }
            })
        }
        // SynchronousExecutor runs the work on the thread that triggers it, not on a background
        // pool.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val workManager = WorkManager.getInstance(context)

        TrackedEventScheduler(workManager).scheduleLockEvent(rental.id, Coordinates(55.68, 12.57), 8f)
        // single() fails unless scheduling left exactly one enqueued work item.
        val work = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().single()
        // The work stays enqueued until its constraints are reported as met, so this is what lets
        // it run.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work.id)

        // This polls up to 100 times at 50 ms, about 5 seconds in all. It stops at any finished
        // state, and the next line then requires SUCCEEDED.
        for (i in 1..100) if (workManager.getWorkInfoById(work.id).get()!!.state.isFinished) break else Thread.sleep(50)
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
        val event = rental.trackedEvents.single()
        assertEquals("lock", event["event_name"])
        // The recorded latitude must equal the 55.68 passed to Coordinates as a Double.
        assertEquals(55.68, event["latitude"])
    }
}
