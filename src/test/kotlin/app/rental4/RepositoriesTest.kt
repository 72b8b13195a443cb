/*
 * Builds the repositories by hand in a local Koin application, wired to a StubServer seeded from
 * stubs/server/seed.json. Requests go through the app's header, auth and no-content interceptors.
 * The bookings tests use the coroutine client and the nearby tests use the Rx client. The module
 * also supplies the stores, clock, config, branch and referral definitions that the repository
 * factories resolve. Each store is backed by its own named SharedPreferences file. The tests cover
 * refusal of an unavailable vehicle, caching of nearby hubs until they are invalidated, and the
 * sign-up state held by the deep link handler.
 */
package app.rental4

import android.app.Application
import android.content.Context
import app.config2.ConfigSource
import app.config2.FirebaseConfigSource
import app.config2.NearbyCacheConfig
import app.di.CoroutinesHttpServerDefinition
import app.di.ServerApiDefinition
import app.activity.ActivityTracker
import app.di2.BookingRepositoryFactory
import app.di2.BranchSession
import app.di2.BranchSessionDefinition
import app.di2.CacheBundleProvider
import app.di2.DeepLinkHandlerFactory
import app.di2.DefaultStateDefinition
import app.di2.ReferralStateDefinition
import app.donkey.state.PhoneSignUp
import app.donkey.state.UserSignUp
import appinfo.AppInfo
import app.di.MoshiFactory
import app.http.AuthInterceptor
import app.http.ClientHeadersInterceptor
import app.http.NoContentInterceptor
import bike.donkey.core.android.networking.errors.VehiclesUnavailableError
import app.network.result.CallResult
import app.storage2.AuthStorePrefs
import app.storage2.BookingStatePrefs
import app.storage2.AnalyticsStore
import app.storage2.AuthStore
import app.storage2.BookingStateStore
import app.storage2.CheckoutStore
import app.storage2.CheckoutPrefs
import app.storage2.FreeRideStore
import app.storage2.NearbyStore
import app.time.PrefsTimestampStore
import app.time.SystemClockSource
import auth.AuthProvider
import bike.donkey.core.android.model.Booking
import bike.donkey.core.android.model.Hub
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.model.Auth
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds
import clock.Clock
import com.squareup.moshi.Moshi
import data.realm.RealmSessionManager
import kotlinx.coroutines.runBlocking
import network.NetworkClient
import networking.api.BookingApi
import networking.api.NearbyApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.StringResolver
import services.AppServices
import stubs.server.StubServer
import java.io.File

/** The repositories through the app's coroutines client stack against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {
    /**
     * A fresh server from the seed file for each test instance; tearDown stops it.
     */
    private val server = StubServer(File("stubs/server/seed.json")).start()
    /**
     * AppServices and the Realm session must exist before AuthStorePrefs below takes
     * RealmSessionManager.
     */
    private val context: Context = RuntimeEnvironment.getApplication().also { AppServices(it); RealmSessionManager.start(it) }
    private val rider = server.backend.users.first()
    /**
     * The first seeded user's auth is saved before any request, and the interceptor reads the
     * token again on every call.
     */
    private val session = AuthStorePrefs(RealmSessionManager, prefs("auth")).apply { saveAuth(Auth(rider.id, rider.token)) }

    /**
     * Each name opens its own preferences file, keeping the auth, clock, checkout, booking state,
     * branch and referral data apart.
     */
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private val koin = koinApplication {
        modules(module {
            single<Moshi>(definition = MoshiFactory)
            single(named("server_url")) { server.baseUrl }
            // A factory, so each client definition resolving it gets a new builder with the same
            // interceptor chain.
            factory { OkHttpClient.Builder()
                    .addInterceptor(ClientHeadersInterceptor("1.0", "1", StringResolver(context), null))
                    .addInterceptor(AuthInterceptor(object : AuthProvider { override val sessionId get() = session.getAuthorizationToken() }))
                    .addInterceptor(NoContentInterceptor) }
            single(named("coroutines_http_client")) { get<OkHttpClient.Builder>() }
            single(named("rx_http_client")) { get<OkHttpClient.Builder>() }
            // Qualified by name so the APIs below can pick a client explicitly.
            single<NetworkClient>(named("coroutines_network_client"), definition = CoroutinesHttpServerDefinition.instance)
            single<NetworkClient>(named("rx_network_client"), definition = ServerApiDefinition.instance)
            // Nearby calls go through the Rx client and return Single values.
            single<NearbyApi> { get<NetworkClient>(named("rx_network_client")).create(NearbyApi::class.java) }
            single<ConfigSource> { FirebaseConfigSource() }
            single { NearbyCacheConfig(get()) }
            // Configures the shared Clock with the system time source and a timestamp store in its
            // own preferences file, then registers it.
            single<Clock> { Clock.apply { setClock(SystemClockSource, PrefsTimestampStore(prefs("clock"))) } }
            single<NearbyStore>(definition = DefaultStateDefinition)
            // CacheBundleProvider is invoked with this scope and the parameters, and its result is
            // cast to NearbyRepository. The cast fails at resolution time if the result is of
            // another type.
            single { CacheBundleProvider()(this, it) as NearbyRepository }
            // Named preferences that definitions can look up by these qualifiers.
            single(named("branch_session")) { prefs("branch") }
            single(named("referral-state")) { prefs("referral") }
            single<AnalyticsStore>(definition = BranchSessionDefinition)
            single<FreeRideStore>(definition = ReferralStateDefinition)
            // AppInfo points at the server's URL, and ActivityTracker needs the Application, hence
            // the cast.
            single { BranchSession(AppInfo("1.0", 1, false, false, server.baseUrl, "PRODUCTION", "test"), ActivityTracker(context as Application)) }
            single(definition = DeepLinkHandlerFactory)
            single<CheckoutStore> { CheckoutPrefs(prefs("checkout")) }
            // The same store that already holds the rider's token, so the repositories and the
            // interceptor see one session.
            single<AuthStore> { session }
            single<BookingStateStore> { BookingStatePrefs(prefs("state")) }
            // Booking calls go through the coroutine client and return CallResult.
            single<BookingApi> { get<NetworkClient>(named("coroutines_network_client")).create(BookingApi::class.java) }
            single(definition = BookingRepositoryFactory)
        })
    }.koin

    @After
    fun tearDown() = server.stop()

    @Test
    fun bookingIsRefusedForAnUnavailableVehicle() = runBlocking {
        val bookings = koin.get<BookingRepository>()
        val booking = Booking("1", VehicleType.BIKE, Hub(), listOf(Vehicle(id = 101)))

        val first = bookings.createRental(booking, isNew = true)
        // The first booking succeeds and its single rental carries vehicle 101.
        assertEquals(listOf(101), (first as CallResult.Success).data.map { it.vehicle?.id })
        // Vehicle 101 is rented now, so a second booking of it is refused with its id.
        val second = bookings.createRental(booking, isNew = true)
        // The error must name exactly the vehicle that is taken.
        assertTrue(second is CallResult.Fail && (second.error as VehiclesUnavailableError).ids == listOf(101))
    }

    @Test
    fun nearbyHubsAreCachedUntilInvalidated() {
        val nearby = koin.get<NearbyRepository>()
        val copenhagen = CoordinatesBounds(Coordinates(55.676, 12.57), 0.06, 0.03)
        // Returns the hub ids that the repository serves for the bounds, with null ids dropped and
        // the ids sorted, so the order of the server's reply does not matter.
        fun hubIds() = nearby.getNearbyByBounds(copenhagen, null).blockingGet().hubSpots.mapNotNull { it.id }.sorted()

        assertEquals(listOf(1, 2, 3), hubIds())
        // Removes hub 3 only from the server's data; the repository is not told.
        server.backend.hubs.removeIf { it["id"] == 3 }
        // Within the cached area and validity the removed hub is still served from the cache.
        assertEquals(listOf(1, 2, 3), hubIds())
        // After invalidate, the next read goes back to the server and sees the removal.
        nearby.invalidate()
        assertEquals(listOf(1, 2), hubIds())
    }

    @Test
    fun storedSignUpLinkIsTheDeepLinkTarget() {
        val links = koin.get<DeepLinkHandler>()
        // The state passed in becomes the handler's memory state.
        links.getPhoneNumberFromPreferences(PhoneSignUp("+4512345678"))
        assertEquals("+4512345678", (links.getMemoryState() as PhoneSignUp).phoneNumber)
        // A later call replaces the phone sign-up state with the user sign-up state.
        links.loginStateFromPreferences(UserSignUp("Ann", "Lee", "ann@example.com"))
        assertEquals(UserSignUp("Ann", "Lee", "ann@example.com"), links.getMemoryState())
    }
}
