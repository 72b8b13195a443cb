/*
 * Sends real API interfaces to a local MockWebServer through two client stacks built in a private
 * Koin application. The rx stack maps error replies to typed errors in an interceptor. The
 * coroutine stack returns each call as a CallResult. Each test first queues a reply with reply,
 * then makes the call. It then checks the decoded value, the typed error, or the request the
 * server recorded.
 */
package app.http

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.activity.ActivityTracker
import app.connectivity.NetworkStatusMonitor
import app.di.CoroutinesHttpServerDefinition
import app.di.MoshiFactory
import app.di.ServerApiDefinition
import auth.AuthProvider
import bike.donkey.core.android.networking.errors.OfflineError
import bike.donkey.core.android.networking.errors.TopUpRequiredError
import bike.donkey.core.android.networking.errors.TwoFactorRequiredError
import bike.donkey.core.android.networking.errors.UnauthorizedError
import bike.donkey.core.android.networking.requests.DonkeySignInRequest
import app.network.result.CallResult
import network.NetworkClient
import networking.api.PaymentApi
import networking.api.SessionApi
import networking.api.UserApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import com.squareup.moshi.Moshi
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import resources.StringResolver
import services.AppServices

/** Declared APIs through the client stacks of app/di (OkHttpClientDefinition for rx, OkHttpClientNoChuckerDefinition for coroutines) against a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientStackTest {
    /**
     * A new server for each test instance; tearDown shuts it down after each test.
     */
    private val server = MockWebServer()
    private lateinit var context: Context
    private lateinit var sessions: SessionApi
    private lateinit var payments: PaymentApi
    private lateinit var users: UserApi
    private val signIn = DonkeySignInRequest("rider@example.com", "secret", "app-1")
    /**
     * A 422 body with attempt_uid in additional_info. The rx two-factor test and the coroutine
     * test both use it.
     */
    private val TWO_FACTOR = """{"message":"code sent","additional_info":{"attempt_uid":"att-9","two_factor_type":"sms"}}"""

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // Constructing AppServices sets AppServices.instance for any code that reads it.
        AppServices(context)
        // Started here and shut down in tearDown, once per test.
        server.start()
        // As OkHttpClientDefinition (rx, maps errors in ErrorMappingInterceptor) and OkHttpClientNoChuckerDefinition
        // (coroutines, errors left to ErrorMapper) build them, less the debug logger and BuildConfig timeouts
        fun builder(errorMapping: Boolean, moshi: Moshi) = OkHttpClient.Builder()
            .addInterceptor(ClientHeadersInterceptor("1.0", "1", StringResolver(context), null))
            .addInterceptor(AuthInterceptor(object : AuthProvider { override val sessionId = "token-1" }))
            .apply { if (errorMapping) addInterceptor(ErrorMappingInterceptor(NetworkStatusMonitor(context, ActivityTracker(context as Application), null), moshi)) }
            .addInterceptor(NoContentInterceptor)
        // koinApplication builds an isolated Koin instance, not the global one, so tests share no
        // definitions.
        val koin = koinApplication {
            modules(module {
                single<Moshi>(definition = MoshiFactory)
                // The trailing slash is needed because Retrofit resolves relative paths such as
                // api/sessions against a base URL that ends in a slash.
                single(named("server_url")) { server.url("/").toString() }
                // Both clients get the same Moshi instance from this module.
                single(named("rx_http_client")) { builder(true, get()) }
                single(named("coroutines_http_client")) { builder(false, get()) }
                single<NetworkClient>(named("rx_network_client"), definition = ServerApiDefinition.instance)
                single<NetworkClient>(named("coroutines_network_client"), definition = CoroutinesHttpServerDefinition.instance)
            })
        }.koin
        // Sessions and payments go through the rx client; users go through the coroutine client.
        val rx = koin.get<NetworkClient>(named("rx_network_client"))
        sessions = rx.create(SessionApi::class.java)
        payments = rx.create(PaymentApi::class.java)
        users = koin.get<NetworkClient>(named("coroutines_network_client")).create(UserApi::class.java)
    }

    @After
    fun tearDown() = server.shutdown()

    /** Robolectric reports a connected network unless told otherwise. */
    private fun reportNoNetwork() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Giving the active network an empty set of capabilities makes it report no usable
        // connection.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }

    /**
     * Queues one reply. MockWebServer serves queued replies in order, one per request, and the
     * body is empty unless one is given.
     */
    private fun reply(code: Int, body: String = "") = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun signInSendsTokenAndClientHeaders() {
        reply(200, """{"id":7,"authentication_token":"abc"}""")
        // blockingGet waits for the reply, so the request is already recorded when takeRequest
        // reads it.
        assertEquals("abc", sessions.signIn(signIn).blockingGet().token)
        val request = server.takeRequest()
        assertEquals("/api/sessions", request.path)
        // The session id is sent in Authorization as it is, with no scheme in front.
        assertEquals("token-1", request.getHeader("Authorization"))
        assertEquals("application/com.cyvizo.v8", request.getHeader("Accept"))
        assertEquals("android", request.getHeader("Client-Platform"))
    }

    @Test
    fun unauthorizedIsLoggedOut() {
        reply(401, """{"message":"signed out"}""")
        // A 401 becomes UnauthorizedError carrying the server's message text.
        sessions.signIn(signIn).test().assertError { it is UnauthorizedError && it.message == "signed out" }
    }

    @Test
    fun attemptUidIsTwoFactor() {
        reply(422, TWO_FACTOR)
        // attempt_uid and two_factor_type from additional_info come out as attemptId and
        // typeEntry.
        sessions.signIn(signIn).test().assertError { it is TwoFactorRequiredError && it.attemptId == "att-9" && it.typeEntry == "sms" }
    }

    @Test
    fun topUpBreakdownIsTopUpNeeded() {
        // A 412 with a top-up breakdown becomes TopUpRequiredError. The balance "1.50" is read as
        // a decimal that keeps its two places.
        reply(412, """{"message":"top up","additional_info":{"topup_breakdown":{"current_wallet_balance":"1.50","min_req_funds":"5.00"}}}""")
        payments.settlePayments(7).test().assertError {
            it is TopUpRequiredError && it.topUpDetails.balance.toPlainString() == "1.50"
        }
    }

    @Test
    fun emptyNoContentCompletesWithoutResult() {
        reply(204)
        // A 204 with no body completes with no value and no error.
        payments.settlePayments(7).test().assertComplete().assertNoValues().assertNoErrors()
    }

    @Test
    fun coroutineCallsGiveResults() = runBlocking {
        reply(204)
        // On the coroutine client a 204 gives Success(Unit).
        assertEquals(CallResult.Success(Unit), users.deleteUser(7))
        reply(422, TWO_FACTOR)
        // Even without the error interceptor, the same two-factor body comes back as
        // TwoFactorRequiredError inside the result.
        assertEquals("att-9", (users.deleteUser(7).error as TwoFactorRequiredError).attemptId)
    }

    @Test
    fun noNetworkSendsNothing() {
        reportNoNetwork()
        // The call fails with OfflineError, and the check below shows that no request reached the
        // server.
        sessions.signIn(signIn).test().assertError(OfflineError::class.java)
        assertEquals(0, server.requestCount)
    }
}
