package app.http

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.activity.ActivityTracker
import app.connectivity.NetworkStatusMonitor
import auth.AuthProvider
import bike.donkey.core.android.networking.errors.OfflineError
import bike.donkey.core.android.networking.errors.TopUpRequiredError
import bike.donkey.core.android.networking.errors.TwoFactorRequiredError
import bike.donkey.core.android.networking.errors.UnauthorizedError
import bike.donkey.core.android.networking.requests.DonkeySignInRequest
import bike.donkey.core.android.networking.serializers.BigDecimalAdapter
import bike.donkey.core.android.networking.serializers.CurrencyAdapter
import bike.donkey.core.android.networking.serializers.DefaultIfNullFactory
import app.network.result.CallResult
import clients.CoroutinesNetworkClient
import clients.RxNetworkClient
import com.squareup.moshi.Moshi
import networking.api.PaymentApi
import networking.api.SessionApi
import networking.api.UserApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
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
import java.math.BigDecimal
import java.util.Currency
import resources.StringResolver
import services.AppServices

/** A declared API through the rx_http_client stack of app/di's OkHttpClientDefinition, against a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientStackTest {
    private val server = MockWebServer()
    private lateinit var context: Context
    private lateinit var sessions: SessionApi
    private lateinit var payments: PaymentApi
    private lateinit var users: UserApi
    private val signIn = DonkeySignInRequest("rider@example.com", "secret", "app-1")
    private val TWO_FACTOR = """{"message":"code sent","additional_info":{"attempt_uid":"att-9","two_factor_type":"sms"}}"""

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        AppServices(context)
        reportNetwork(true)
        server.start()
        // As app/di's MoshiFactory, less the adapters of models still out of the build
        val moshi = Moshi.Builder()
            .add(DefaultIfNullFactory())
            .add(BigDecimal::class.java, BigDecimalAdapter().nullSafe())
            .add(Currency::class.java, CurrencyAdapter().nullSafe())
            .build()
        // rx_http_client maps errors in ErrorMappingInterceptor; coroutines_http_client leaves them to ErrorMapper
        fun builder(errorMapping: Boolean) = OkHttpClient.Builder()
            .addInterceptor(ClientHeadersInterceptor("1.0", "1", StringResolver(context), null))
            .addInterceptor(AuthInterceptor(object : AuthProvider { override val sessionId = "token-1" }))
            .apply { if (errorMapping) addInterceptor(ErrorMappingInterceptor(NetworkStatusMonitor(context, ActivityTracker(context as Application), null), moshi)) }
            .addInterceptor(NoContentInterceptor)
        val client = RxNetworkClient(server.url("/").toString(), moshi, builder(true))
        sessions = client.create(SessionApi::class.java)
        payments = client.create(PaymentApi::class.java)
        users = CoroutinesNetworkClient(server.url("/").toString(), moshi, builder(false)).create(UserApi::class.java)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun reportNetwork(connected: Boolean) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun reply(code: Int, body: String = "") = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun signInSendsTokenAndClientHeaders() {
        reply(200, """{"id":7,"authentication_token":"abc"}""")
        assertEquals("abc", sessions.signIn(signIn).blockingGet().token)
        val request = server.takeRequest()
        assertEquals("/api/sessions", request.path)
        assertEquals("token-1", request.getHeader("Authorization"))
        assertEquals("application/com.cyvizo.v8", request.getHeader("Accept"))
        assertEquals("android", request.getHeader("Client-Platform"))
    }

    @Test
    fun unauthorizedIsLoggedOut() {
        reply(401, """{"message":"signed out"}""")
        sessions.signIn(signIn).test().assertError { it is UnauthorizedError && it.message == "signed out" }
    }

    @Test
    fun attemptUidIsTwoFactor() {
        reply(422, TWO_FACTOR)
        sessions.signIn(signIn).test().assertError { it is TwoFactorRequiredError && it.attemptId == "att-9" && it.typeEntry == "sms" }
    }

    @Test
    fun topUpBreakdownIsTopUpNeeded() {
        reply(412, """{"message":"top up","additional_info":{"topup_breakdown":{"current_wallet_balance":"1.50","min_req_funds":"5.00"}}}""")
        payments.settlePayments(7).test().assertError {
            it is TopUpRequiredError && it.topUpDetails.balance.toPlainString() == "1.50"
        }
    }

    @Test
    fun emptyNoContentCompletesWithoutResult() {
        reply(204)
        payments.settlePayments(7).test().assertComplete().assertNoValues().assertNoErrors()
    }

    @Test
    fun coroutineCallsGiveResults() = runBlocking {
        reply(204)
        assertEquals(CallResult.Success(Unit), users.refreshAccount(7))
        reply(422, TWO_FACTOR)
        assertEquals("att-9", (users.refreshAccount(7).error as TwoFactorRequiredError).attemptId)
    }

    @Test
    fun noNetworkSendsNothing() {
        reportNetwork(false)
        sessions.signIn(signIn).test().assertError(OfflineError::class.java)
        assertEquals(0, server.requestCount)
    }
}
