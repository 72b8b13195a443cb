package app.payment

import app.core2.Navigator
import app.payment.adyen.FreeRideApi
import app.storage2.AuthStore
import bike.donkey.core.android.networking.errors.TwoFactorRequiredError
import bike.donkey.core.android.networking.requests.DonkeySignInRequest
import bike.donkey.core.android.networking.requests.DonkeyTwoFactorCodeRequest
import com.cyvizo.bike.android.AppHost
import com.cyvizo.bike.android.AppTestRunner
import com.cyvizo.bike.android.compose.activity.RiderActivity
import com.cyvizo.bike.android.screens.free_ride.FreeRideView
import com.cyvizo.bike.android.screens.side_menu.DashboardScreen
import networking.api.SessionApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.widget.TextView
import com.cyvizo.bike.android.R
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.math.BigDecimal

/** Payment methods, wallet, membership and free ride (issue 16): each job from the app's start, signed in as the seed's rider. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WalletFromStartTest {
    private val host = AppHost(System.getProperty("shots")?.let(::File))
    private val rider get() = host.server.backend.users[0]
    @After fun stop() = host.stop()

    /** Starts the app and signs in as the sign-in screens do: e-mail, the code the server sent, then the app's log-in loads. */
    private fun startSignedIn() {
        runCatching { host.start() }.onFailure { println("start: $it") }
        val koin = GlobalContext.get()
        val api = koin.get<SessionApi>()
        var attempt = ""
        api.signIn(DonkeySignInRequest(rider.email, "secret123", "test-device")).subscribe({}, { attempt = (it as TwoFactorRequiredError).attemptId })
        host.settle()
        api.verifyTwoFactorCode(DonkeyTwoFactorCodeRequest(attempt, host.server.backend.sentCodes.last().second))
            .doOnSuccess(koin.get<AuthStore>()::saveAuth).flatMapCompletable { koin.get<FreeRideApi>().logIn(it) }
            .subscribe({}, { it.printStackTrace(System.out) })
        host.settle()
    }

    /** The side menu, as the map's menu button opens it. */
    private fun menu() {
        with(DashboardScreen) { (host.activity as Navigator).show() }
        host.settle()
    }

    /**
     * Wallet balance, then the payment methods the wallet leads to (one test: Koin's Compose scope is read once a JVM, so
     * only the first Compose screen test of a run finds the running Koin).
     */
    @Test fun seeWalletBalanceAndItsPaymentMethods() {
        rider.deposited = BigDecimal("50.00"); rider.bonus = BigDecimal("5.00"); rider.currency = "DKK"
        startSignedIn()
        menu()
        host.step("tap walletBtn")
        assertTrue(host.activity is RiderActivity)
        assertTrue(host.texts().contains("DKK55"))
        host.step("tap Wallet add funds")
        assertTrue(host.texts().contains("Payment methods"))
    }

    @Test fun seeTheReferralCodeToShare() {
        startSignedIn()
        menu()
        host.step("tap freeRideBtn")
        assertTrue(host.activity is FreeRideView)
        assertTrue(host.texts().contains(rider.referralCode))
    }

    @Test fun unknownMembershipCodeShowsTheCodesError() {
        startSignedIn()
        menu()
        host.step("tap membershipCodeBtn")
        host.step("type codeField NOPE123")
        host.step("tap submitBtn")
        // The label shows the error for 5 s; its text stays.
        assertEquals("Could not apply membership code", host.activity.findViewById<TextView>(R.id.errorLabel)?.text.toString())
    }
}
