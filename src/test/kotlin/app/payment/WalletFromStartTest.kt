package app.payment

import app.view.ext.formatDateWith
import android.content.ClipboardManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core2.Navigator
import app.payment.adyen.FreeRideApi
import app.plan.model.MembershipOffer
import app.plan.model.bindTabs
import app.storage2.AuthStore
import bike.donkey.core.android.networking.errors.TwoFactorRequiredError
import bike.donkey.core.android.networking.requests.DonkeySignInRequest
import bike.donkey.core.android.networking.requests.DonkeyTwoFactorCodeRequest
import com.cyvizo.bike.android.AppHost
import com.cyvizo.bike.android.AppTestRunner
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.compose.activity.RiderActivity
import com.cyvizo.bike.android.screens.free_ride.FreeRideView
import com.cyvizo.bike.android.screens.side_menu.DashboardScreen
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import networking.api.SessionApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.experimental.LazyApplication
import stubs.location.StubLocationClient
import java.io.File
import java.math.BigDecimal

/** Payment methods, wallet, membership and free ride: each job from the app's start, signed in as the seed's rider. */
@RunWith(AppTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WalletFromStartTest {
    private val host = AppHost(System.getProperty("shots")?.let(::File))
    private val b get() = host.server.backend
    private val rider get() = b.users[0]
    /** The membership the app keeps outlives a run in this host, so the next run starts without one. */
    @After fun stop() {
        GlobalContext.getOrNull()?.get<AuthStore>()?.saveMembership(null)
        host.stop()
    }

    /** Starts the app and signs in as the sign-in screens do: e-mail, the code the server sent, then the app's log-in loads. */
    private fun startSignedIn() {
        runCatching { host.start() }.onFailure { println("start: $it") }
        // Animations off, as on a test device: the wallet's looping animation would never let the screen settle.
        Settings.Global.putFloat(host.activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val koin = GlobalContext.get()
        val api = koin.get<SessionApi>()
        var attempt = ""
        api.signIn(DonkeySignInRequest(rider.email, "secret123", "test-device")).subscribe({}, { attempt = (it as TwoFactorRequiredError).attemptId })
        host.settle()
        api.verifyTwoFactorCode(DonkeyTwoFactorCodeRequest(attempt, b.sentCodes.last().second))
            .doOnSuccess(koin.get<AuthStore>()::saveAuth).flatMapCompletable { koin.get<FreeRideApi>().logIn(it) }
            .subscribe({}, { it.printStackTrace(System.out) })
        host.settle()
    }

    /** The side menu, as the map's menu button opens it. */
    private fun menu() {
        with(DashboardScreen) { (host.activity as Navigator).show() }
        host.settle()
    }

    /** Every window of the app: the Activity's and its dialogs' (the host's steps look at the Activity's only). */
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { g ->
        @Suppress("UNCHECKED_CAST")
        (g.getDeclaredField("mViews").apply { isAccessible = true }.get(g.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(it.let(v::getChildAt)) } else emptyList()
    private fun nodes(): List<SemanticsNode> = windows().flatMap(::views).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    /** The texts in every window. */
    private fun screen(): List<String> = windows().flatMap(::views).filter { it is TextView && it.isShown && it.text.isNotBlank() }
        .map { (it as TextView).text.toString() } + nodes().mapNotNull(::text)

    /** Taps the view or Compose node with this text in any window, as a user would. */
    private fun tap(label: String) {
        val view = windows().flatMap(::views).lastOrNull { it is TextView && it.isShown && it.text.toString() == label }
        if (view != null) generateSequence(view) { it.parent as? View }.first { it.isClickable || it.parent !is View }.performClick()
        else press(nodes().lastOrNull { text(it) == label } ?: error("no '$label' in ${screen()}"))
    }

    /** Taps the node or the nearest clickable node around it. */
    private fun press(node: SemanticsNode) {
        generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action?.invoke()
        host.settle()
        drawn()
    }

    /** Draws the screen once, as a device's frame does: Compose lays out changed parts of its tree when drawn. */
    private fun drawn() {
        repeat(2) {
            val v = host.activity.window.decorView
            v.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888)))
            host.settle()
        }
    }

    /** Lets the app run until this text shows (at most 15 s). */
    private fun until(label: String) {
        repeat(30) { if (screen().any { it == label || it.startsWith("$label ") }) return; host.step("wait 500"); drawn() }
    }

    private fun addCard() = mutableMapOf<String, Any?>(
        "id" to b.newId(), "payment_method_brand" to "visa", "payment_method_type" to "credit_card", "display_info" to "4242",
        "provider_payment_method_id" to "pm_stub", "selected_as_default_at" to "2026-01-01T00:00:00Z"
    ).also { rider.paymentMethods += it }

    /** The rider's card is listed on the payment methods screen (from the profile) and removed there. */
    @Test fun seeAndRemoveThePaymentMethod() {
        addCard()
        startSignedIn()
        menu()
        host.step("tap profileDetail")
        tap(screen().first { "4242" in it })
        assertTrue(screen().toString(), screen().contains("**** 4242"))
        // The card's delete button, before its select button.
        press(nodes().let { all -> all.take(all.indexOfFirst { text(it) == "Card selected" }) }.last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && nodes(node).none { text(it) != null }
        })
        assertTrue(screen().contains("Remove payment method title"))
        tap("Yes")
        assertTrue(screen().toString(), screen().contains("Payment method deleted"))
        assertTrue(rider.paymentMethods.isEmpty())
    }

    /** The Stripe card form (the remote config's choice for cards); empty, it can't be sent; a card the payment stand-in leaves unconfirmed shows the failure. */
    @Test fun addACardThatIsNotConfirmed() {
        startSignedIn()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("force_stripe_for_card" to true))
        menu()
        host.step("tap walletBtn")
        host.step("tap Wallet add funds")
        tap("Payment method card")
        assertEquals("CardView", host.shown.last())
        // Empty, the form can't be sent: its save button is disabled, and a tap on it does nothing.
        host.step("tap saveCardBtn")
        assertEquals("", host.activity.findViewById<TextView>(R.id.cardErrorLabel)!!.text.toString())
        host.activity.findViewById<com.stripe.android.view.CardInputWidget>(R.id.cardInput)!!.apply { setCardNumber("4242424242424242"); setExpiryDate(12, 30); setCvcCode("123") }
        host.settle()
        host.step("tap saveCardBtn")
        // Stripe's servers can't be had: the app's card error, with Stripe's reason, and no loader left.
        assertTrue(host.activity.findViewById<TextView>(R.id.cardErrorLabel)!!.text.startsWith("Payment Card Error ("))
        assertTrue(rider.paymentMethods.isEmpty())
    }

    /** A top-up by a bank (iDEAL) and by Klarna (after the rider's country): Drop-in's payment stays unpaid, so each ends in the app's top-up failure. */
    @Test fun topUpByIdealAndByKlarnaThatIsNotPaid() {
        rider.currency = "DKK"
        startSignedIn()
        menu()
        host.step("tap walletBtn")
        until("Wallet add funds")
        tap("Wallet add funds")
        tap("Payment method ideal")
        until("DKK220")
        tap("DKK220")
        tap("Wallet add funds")
        until("Top up failed title")
        assertTrue(screen().toString(), screen().contains("Top up failed title"))
        tap("Dismiss negative")
        host.step("back"); drawn()
        tap("Payment method klarna")
        until("DKK575")
        tap("DKK575")
        tap("Wallet add funds")
        until("Select a country placeholder")
        tap("Select a country placeholder")
        tap("Denmark")   // one of the countries the app's remote-config defaults list for Klarna
        tap("Add funds dropdown country confirm")
        until("Dialog unable provide top amount")
        assertTrue(screen().toString(), screen().contains("Dialog unable provide top amount"))
        assertEquals(0, rider.deposited.signum())
    }

    /** PayPal chosen on the payment methods screen; PayPal's page approves the account, the payment stand-in leaves it unconfirmed and the app shows its failure; nothing is added. */
    @Test fun addPayPalThatIsNotConfirmed() {
        startSignedIn()
        menu()
        host.step("tap walletBtn")
        host.step("tap Wallet add funds")
        tap("Payment method paypal")
        assertEquals("PayPalView", host.shown.last())
        assertTrue(screen().toString(), screen().containsAll(listOf("Payment method verification failed", "Paypal nonce error")))
        assertTrue(rider.paymentMethods.isEmpty())
    }

    /** The wallet's balance, deposit and bonus, and its FAQ. */
    @Test fun seeWalletBalanceAndReadItsFaq() {
        rider.deposited = BigDecimal("50.00"); rider.bonus = BigDecimal("5.00"); rider.currency = "DKK"
        addCard()
        startSignedIn()
        menu()
        host.step("tap walletBtn")
        until("DEPOSITED")
        assertTrue(host.activity is RiderActivity)
        assertTrue(screen().containsAll(listOf("DKK55", "DKK50", "DKK5")))
        drawn()
        press(icons().filter { it.boundsInRoot.top < 60 }.maxBy { it.boundsInRoot.left })   // the header's FAQ button
        tap("Faq wallet about qs")
        assertTrue(screen().toString(), screen().containsAll(listOf("Faq adding funds qs", "Faq wallet about")))
    }

    /** The wallet's balance refunded (sync wallet, confirmed): the emptied wallet shows again, its loader gone. */
    @Test fun refundTheWallet() {
        rider.deposited = BigDecimal("50.00"); rider.currency = "DKK"
        addCard()
        startSignedIn()
        menu()
        host.step("tap walletBtn")
        until("DEPOSITED")
        tap("Sync wallet")
        tap("Ok button")
        until("Automatically top up")
        assertEquals(0, rider.deposited.signum())
        assertTrue(screen().toString(), screen().contains("Automatically top up") && "Loading" !in screen())
    }

    /** The wallet of a rider with two cards, only the later one ever chosen as default: the wallet shows the rider's payment method. */
    @Test fun seeTheWalletWithTwoCards() {
        rider.deposited = BigDecimal("50.00"); rider.currency = "DKK"
        rider.paymentMethods += mutableMapOf<String, Any?>("id" to b.newId(), "payment_method_brand" to "mastercard",
            "payment_method_type" to "credit_card", "display_info" to "5555", "provider_payment_method_id" to "pm_stub")
        addCard()
        startSignedIn()
        menu()
        host.step("tap walletBtn")
        until("Automatically top up")
        assertTrue(screen().toString(), screen().contains("Automatically top up"))
    }

    /**
     * A top-up from the wallet's offers with the rider's card, what it is for (top-up details), then confirmed
     * with automatic top-up; the payment stand-in leaves it unpaid, so it ends in the top-up failure and the wallet stays.
     */
    @Test fun topUpThatIsNotPaid() {
        rider.deposited = BigDecimal("10.00"); rider.currency = "DKK"
        addCard()
        startSignedIn()
        menu()
        host.step("tap walletBtn")
        until("DEPOSITED")
        tap("Wallet add funds")
        assertTrue(screen().containsAll(listOf("DKK100", "DKK220", "Bonus DKK20")))
        press(icons().filter { it.boundsInRoot.top < 60 }.minBy { it.boundsInRoot.left })   // the top bar's info button
        assertTrue(screen().containsAll(listOf("Fre screen title", "No payment methods")))
        host.step("back"); drawn()
        tap("Wallet add funds")
        tap("Confirm")
        tap("Ok")
        assertTrue(screen().toString(), screen().contains("Top up failed title"))
        assertEquals("failed", b.topUps.last().state)
        assertEquals(BigDecimal("10.00"), rider.deposited)
    }

    /** The clickable Compose nodes of the foreground screen with no text in them (icon buttons). */
    private fun icons() = views(host.activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .filter { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && nodes(node).none { text(it) != null } }

    /** Automatic top-up turned on (with the default offer) and off on its screen from the wallet. */
    @Test fun turnAutomaticTopUpOnAndOff() {
        rider.deposited = BigDecimal("50.00"); rider.currency = "DKK"
        addCard()
        startSignedIn()
        menu()
        host.step("tap walletBtn")
        until("Automatically top up")
        tap("Automatically top up")
        val switch = { nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        press(switch())
        assertEquals(b.offers.first { it["default"] == true }["uuid"], rider.autoOffer?.get("uuid"))
        assertEquals(androidx.compose.ui.state.ToggleableState.On, switch().config[SemanticsProperties.ToggleableState])
        press(switch())
        tap("Disable")
        assertEquals(null, rider.autoOffer)
        assertEquals(androidx.compose.ui.state.ToggleableState.Off, switch().config[SemanticsProperties.ToggleableState])
    }

    /** The plans near the rider (Copenhagen), a plan's details, and the plan bought in the pay flow with the rider's card (paid): the active membership shows. */
    @Test fun browsePlansAndBuyOne() {
        b.paymentsPaid = true
        addCard()
        startSignedIn()
        menu()
        host.step("tap membershipPlansBtn")
        assertTrue(screen().toString(), screen().containsAll(listOf("Monthly rider", "DKK99", "Yearly e-rider", "DKK899")))
        tap("Button view details")   // the last plan's
        assertTrue(screen().containsAll(listOf("Yearly e-rider", "Bikes and e-bikes start with 15 free minutes.")))
        host.step("tap continueBtn")
        assertEquals("PayFlowView", host.shown.last())
        assertTrue(host.texts().toString(), "Membership" in host.texts())   // the pay flow's title
        host.step("tap confirmSubmitButton")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Membership active title", "Yearly e-rider")))
        assertEquals("Yearly e-rider", b.memberships.single { it.user == rider }.plan["name"])
        assertEquals(0, rider.debt.signum())
    }

    /** A plan without items (so without tabs) is listed with the others. */
    @Test fun browsePlansWithAPlanWithoutItems() {
        b.plans[1]["plan_items"] = emptyList<Any>()
        startSignedIn()
        menu()
        host.step("tap membershipPlansBtn")
        assertTrue(screen().toString(), screen().containsAll(listOf("Monthly rider", "DKK99", "Yearly e-rider", "DKK899")))
    }

    /** A plan detail's tabs bound again, as for another offer: a tab tap answers with the new items only. */
    @Test fun planTabsBoundAgainAnswerForTheNewItemsOnly() {
        startSignedIn()
        menu()
        host.step("tap membershipPlansBtn")
        tap("Button view details")   // the last plan's: Bike and E-bike tabs
        val tabs = windows().flatMap(::views).filterIsInstance<TabLayout>().last()
        val item = { name: String -> MembershipOffer.TabItem(name, null, null, "", null, null, null, null) }
        val seen = mutableListOf<String>()
        tabs.bindTabs(listOf(item("Bike"), item("E-bike"))) { seen += "first ${it.name}" }
        tabs.bindTabs(listOf(item("Scooter"), item("E-scooter"))) { seen += "second ${it.name}" }
        tabs.getTabAt(1)!!.select()
        assertEquals(listOf("second E-scooter"), seen)
    }

    /** The Föli plan near Turku, linked with the travel card's number and the birth year; the active membership shows. */
    @Test fun linkAPartnerMembership() {
        startSignedIn()
        StubLocationClient.setPosition(60.4518, 22.2666)
        menu()
        host.step("tap membershipPlansBtn")
        assertTrue(screen().toString(), screen().contains("Föli card"))
        tap("Button view details")
        host.step("tap continueBtn")
        host.step("type textInput 123456789012345678")
        host.step("type secondTextInput 1990")
        host.step("tap submitButton")
        assertEquals("123456789012345678", b.memberships.single().externalCard)
        assertTrue(screen().contains("Föli card"))
        // The pass's card shows when it ends.
        val until = "Membership external valid until " + java.util.Date.from(b.memberships.single().periodEndsAt).formatDateWith()
        assertTrue(screen().toString(), until in screen())
    }

    /** A new rider opens the app with the seed rider's referral link and creates an account, which redeems that code; then shares their own code by copying the share message. */
    @Test fun redeemAFriendsCodeThenShareTheReferralCode() {
        runCatching { host.start() }
        host.step("link https://cyvizo.app.link/?code=${rider.referralCode}")
        with(com.cyvizo.bike.android.screens.get_started.GetStartedScreen) { (host.activity as Navigator).show() }
        host.settle()
        host.step("tap createAccountBtn")
        host.step("type firstInput Ann Rider"); host.step("type secondInput ann@example.com"); host.step("type thirdInput Secret123")
        host.step("tap submitButton")
        until("Onboarding welcome title")
        val ann = b.users.single { it.email == "ann@example.com" }
        assertEquals(rider.referralCode, ann.referralUsed)
        menu()
        assertEquals("1", host.texts().let { it[it.indexOf("Free rides") - 1] })   // the side menu's count of free rides
        host.step("tap freeRideBtn")
        assertTrue(host.activity is FreeRideView)
        assertTrue(host.texts().contains(ann.referralCode))
        host.step("tap mainBtn")
        tap("Qr share option copy")
        val clip = host.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).uri.toString()
        assertTrue(clip, clip.contains(ann.referralCode))
    }

    /** An unknown code shows the code's error; a plan's reference code opens that plan's details. */
    @Test fun redeemAMembershipCode() {
        startSignedIn()
        menu()
        host.step("tap membershipCodeBtn")
        host.step("type codeField NOPE123")
        host.step("tap submitBtn")
        // The label shows the error for 5 s; its text stays.
        assertEquals("Could not apply membership code", host.activity.findViewById<TextView>(R.id.errorLabel)?.text.toString())
        host.step("type codeField CPH_YEARLY_E")
        host.step("tap submitBtn")
        until("Yearly e-rider")
        assertTrue(screen().toString(), screen().containsAll(listOf("Yearly e-rider", "Bikes and e-bikes start with 15 free minutes.")))
    }

    /** The rider's monthly plan cancelled (with the survey), resumed, then switched to the yearly plan through the pay flow. */
    @Test fun manageTheActiveMembership() {
        val m = stubs.server.Membership(b.newId(), rider, b.plans[0], null, java.time.Instant.now(), java.time.Instant.now().plusSeconds(30L * 86400))
        b.memberships += m
        rider.deposited = BigDecimal("1000.00"); rider.currency = "DKK"
        addCard()
        startSignedIn()
        menu()
        host.step("tap membershipPlansBtn")
        until("Button cancel membership")
        tap("Button cancel membership")
        tap("Confirm title ok")
        until("Too expensive")
        assertEquals("cancelling", m.state)
        tap("Too expensive")
        host.settle()
        windows().flatMap(::views).last { it.id == R.id.submitBtn }.performClick()
        until("Resubscribe")
        assertEquals(listOf("too_expensive"), b.surveyAnswers.single()["answers"])
        assertTrue(screen().any { it.startsWith("Membership active expires ") })
        tap("Resubscribe")
        until("Membership active renews")
        assertEquals("active", m.state)
        tap("Button switch")
        tap("Button view details")   // the yearly plan's
        host.step("tap continueBtn")
        host.step("tap confirmSubmitButton")
        until("Membership label annual price DKK899")
        assertEquals("CPH_YEARLY_E", m.plan["reference_code"])
        assertTrue("Yearly e-rider" in screen() && screen().any { it.startsWith("Membership active renews ") })
    }
}
