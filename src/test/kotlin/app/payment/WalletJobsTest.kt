/*
 * Runs wallet top-ups, auto top-up offers and card payments against a StubServer seeded from
 * stubs/server/seed.json, through two NetworkClients built in a local Koin application. Both
 * clients send requests through one OkHttpClient.Builder that attaches the saved rider's token.
 * The field initializers therefore run in a fixed order: server, then Android services, then saved
 * auth, then the Koin graph. Adyen result codes are mapped through WalletFlow, and the rider's
 * wallet balance from MeApi shows whether a top-up was credited.
 */
package app.payment

import android.app.Application
import android.content.Context
import app.di.CoroutinesHttpServerDefinition
import api.FlowStore
import app.di.MoshiFactory
import app.di.ServerApiDefinition
import app.http.AuthInterceptor
import app.http.NoContentInterceptor
import app.network.result.CallResult
import app.payment.adyen.WalletFlow
import app.payment.adyen.failureMessage
import app.payment.adyen.isPaid
import app.storage2.AuthStorePrefs
import auth.AuthProvider
import bike.donkey.core.android.networking.requests.AdyenBpwRequest
import bike.donkey.core.android.networking.requests.AdyenCardRequest
import bike.donkey.core.android.networking.requests.BrowserInfo
import bike.donkey.core.android.networking.requests.ElmeLinRequest
import bike.donkey.core.model.Auth
import com.cyvizo.bike.android.R
import com.squareup.moshi.Moshi
import data.realm.RealmSessionManager
import kotlinx.coroutines.runBlocking
import network.NetworkClient
import networking.api.AdyenService
import networking.api.MeApi
import networking.api.PaymentApi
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

/** Wallet and payment-method jobs through the app's APIs and WalletFlow's status mapping, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletJobsTest {
    /**
     * Started in a field initializer, so each test instance gets its own server loaded from the
     * seed file; tearDown stops it.
     */
    private val server = StubServer(File("stubs/server/seed.json")).start()
    /**
     * AppServices and the Realm session must exist before AuthStorePrefs is built below, because
     * AuthStorePrefs takes RealmSessionManager.
     */
    private val context: Context = RuntimeEnvironment.getApplication().also { AppServices(it); RealmSessionManager.start(it) }
    /**
     * The first seeded user is the rider whose id and token every call in these tests uses.
     */
    private val rider = server.backend.users.first()
    /**
     * The token is saved before any request is made. The interceptor reads it again on every
     * request through the sessionId getter, so a later saveAuth would take effect.
     */
    private val session = AuthStorePrefs(RealmSessionManager, context.getSharedPreferences("auth", Context.MODE_PRIVATE))
        .apply { saveAuth(Auth(rider.id, rider.token)) }

    /**
     * koinApplication builds an isolated Koin instance that is not registered globally, so these
     * definitions stay inside this test class.
     */
    private val koin = koinApplication {
        modules(module {
            single<Moshi>(definition = MoshiFactory)
            single(named("server_url")) { server.baseUrl }
            single(named("coroutines_http_client")) {
                OkHttpClient.Builder()
                    .addInterceptor(AuthInterceptor(object : AuthProvider { override val sessionId get() = session.getAuthorizationToken() }))
                    .addInterceptor(NoContentInterceptor)
            }
            // The Rx client resolves the coroutine client's builder singleton, so both clients
            // carry the same interceptors.
            single(named("rx_http_client")) { get<OkHttpClient.Builder>(named("coroutines_http_client")) }
            single<NetworkClient>(definition = CoroutinesHttpServerDefinition.instance)
            single<NetworkClient>(named("rx"), definition = ServerApiDefinition.instance)
        })
    }.koin
    /**
     * The unqualified NetworkClient is the coroutine one, whose calls return CallResult.
     */
    private val client: NetworkClient = koin.get()
    /**
     * The Rx client, whose APIs return Single values that the tests read with blockingGet.
     */
    private val rx: NetworkClient = koin.get(named("rx"))

    @After
    fun tearDown() = server.stop()

    @Test
    fun unpaidTopUpFailsAndPaidTopUpCreditsTheWallet() = runBlocking {
        val adyen = client.create(AdyenService::class.java)
        val me = client.create(MeApi::class.java)
        val request = AdyenBpwRequest("dkk-100", "app://adyen", JSONObject().put("type", "ideal"), BrowserInfo("test", "en"), "en_DK")
        // Reads the deposited balance as an Int and treats a missing wallet or amount as 0. The
        // cast fails the test if getMe does not succeed.
        fun deposited() = runBlocking { (me.getMe(rider.id) as CallResult.Success).data.wallet?.deposited?.toInt() ?: 0 }
        val before = deposited()

        // paymentsPaid is not yet set, so this first payment must not count as paid.
        val unpaid = WalletFlow.fromValue((adyen.bpwPayment(rider.id, request) as CallResult.Success).data.resultCode)
        assertFalse(unpaid.isPaid())
        assertEquals(context.getString(R.string.payment_error_refused), unpaid.failureMessage(null))
        // A payment that is not paid must leave the balance unchanged.
        assertEquals(before, deposited())

        // From here the server reports payments as paid. The same dkk-100 request must then raise
        // the balance by exactly 100.
        server.backend.paymentsPaid = true
        val paid = WalletFlow.fromValue((adyen.bpwPayment(rider.id, request) as CallResult.Success).data.resultCode)
        assertTrue(paid.isPaid())
        assertEquals(before + 100, deposited())
    }

    @Test
    fun offersAreReadAndAutoTopUpTurnsOnAndOff() {
        val flow = rx.create(FlowStore::class.java)
        val offers = flow.getWalletOffers("55.676,12.57").blockingGet()
        assertEquals(listOf("dkk-100", "dkk-200", "dkk-500"), offers.map { it.id })
        // Setting an offer id returns that offer as the active one.
        assertEquals("dkk-200", flow.setElmeLin(rider.id, ElmeLinRequest("dkk-200")).blockingGet().elmeLinOffer?.id)
        // An empty id clears the offer, so no offer comes back.
        assertEquals(null, flow.setElmeLin(rider.id, ElmeLinRequest("")).blockingGet().elmeLinOffer)
    }

    @Test
    fun unpaidCardIsRefusedAndCardsCanBeRemoved() = runBlocking {
        // Card request with a visa brand, a "0.00" DKK amount and a null final argument.
        val card = AdyenCardRequest("app://adyen", JSONObject().put("brand", "visa"), BrowserInfo("test", "en"), "0.00", "DKK", null)
        val status = WalletFlow.fromValue((client.create(AdyenService::class.java).cardPayment(rider.id, card) as CallResult.Success).data.resultCode)
        assertEquals(context.getString(R.string.payment_error_refused), status.failureMessage(null))

        val payments = rx.create(PaymentApi::class.java)
        // After the refused card payment, the rider's payment methods still include a visa card.
        assertTrue(payments.getPaymentMethods(rider.id).blockingGet().any { it.brand == "visa" })
        // destroyAllCreditCards goes through the coroutine client; the check below reads the
        // methods through the Rx client.
        client.create(PaymentApi.PaymentApiScope::class.java).destroyAllCreditCards(rider.id)
        assertTrue(payments.getPaymentMethods(rider.id).blockingGet().none { it.brand == "visa" })
    }
}
