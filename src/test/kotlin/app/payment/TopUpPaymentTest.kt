package app.payment

import android.app.Application
import android.content.Context
import app.di.CoroutinesHttpServerDefinition
import app.di.MoshiFactory
import app.http.AuthInterceptor
import app.http.NoContentInterceptor
import app.network.result.CallResult
import app.payment.adyen.WalletFlow
import app.payment.adyen.failureMessage
import app.payment.adyen.isPaid
import app.storage2.AuthStorePrefs
import auth.AuthProvider
import bike.donkey.core.android.networking.requests.AdyenBpwRequest
import bike.donkey.core.android.networking.requests.BrowserInfo
import bike.donkey.core.model.Auth
import com.cyvizo.bike.android.R
import com.squareup.moshi.Moshi
import data.realm.RealmSessionManager
import kotlinx.coroutines.runBlocking
import network.NetworkClient
import networking.api.AdyenService
import networking.api.MeApi
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import services.AppServices
import stubs.server.StubServer
import java.io.File

/** A wallet top-up through the app's Adyen API and WalletFlow's status mapping, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopUpPaymentTest {
    private val server = StubServer(File("stubs/server/seed.json")).start()
    private val context: Context = RuntimeEnvironment.getApplication().also { AppServices(it); RealmSessionManager.start(it) }
    private val rider = server.backend.users.first()
    private val session = AuthStorePrefs(RealmSessionManager, context.getSharedPreferences("auth", Context.MODE_PRIVATE))
        .apply { saveAuth(Auth(rider.id, rider.token)) }

    private val client: NetworkClient = koinApplication {
        modules(module {
            single<Moshi>(definition = MoshiFactory)
            single(named("server_url")) { server.baseUrl }
            single(named("coroutines_http_client")) {
                OkHttpClient.Builder()
                    .addInterceptor(AuthInterceptor(object : AuthProvider { override val sessionId get() = session.getAuthorizationToken() }))
                    .addInterceptor(NoContentInterceptor)
            }
            single<NetworkClient>(definition = CoroutinesHttpServerDefinition.instance)
        })
    }.koin.get()

    @After
    fun tearDown() = server.stop()

    @Test
    fun unpaidTopUpFailsAndPaidTopUpCreditsTheWallet() = runBlocking {
        val adyen = client.create(AdyenService::class.java)
        val me = client.create(MeApi::class.java)
        val request = AdyenBpwRequest("dkk-100", "app://adyen", JSONObject().put("type", "ideal"), BrowserInfo("test", "en"), "en_DK")
        fun deposited() = runBlocking { (me.getMe(rider.id) as CallResult.Success).data.wallet?.deposited?.toInt() ?: 0 }
        val before = deposited()

        val unpaid = WalletFlow.fromValue((adyen.bpwPayment(rider.id, request) as CallResult.Success).data.resultCode)
        assertFalse(unpaid.isPaid())
        assertEquals(context.getString(R.string.payment_error_refused), unpaid.failureMessage(null))
        assertEquals(before, deposited())

        server.backend.paymentsPaid = true
        val paid = WalletFlow.fromValue((adyen.bpwPayment(rider.id, request) as CallResult.Success).data.resultCode)
        assertTrue(paid.isPaid())
        assertEquals(before + 100, deposited())
    }
}
