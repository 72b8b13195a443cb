/*
 * Drives the started app through AppHost against the stub server's backend to check account jobs.
 * These are verifying a phone number by SMS code before renting, and profile actions: changing the
 * email, changing the phone number, refusing an unchanged number, and deleting the account. Tests
 * change the seed rider in the backend, then read results back from it. Network work finishes on
 * other threads, so await polls instead of asserting at once. Helpers walk both the View tree and
 * the Compose semantics trees, to read screen and dialog texts and to type into Compose text
 * fields.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.cyvizo.bike.android.screens.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.core2.Navigator
import app.storage2.AuthStore
import bike.donkey.core.model.Auth
import com.cyvizo.bike.android.AppHost
import com.cyvizo.bike.android.AppTestRunner
import com.cyvizo.bike.android.screens.side_menu.DashboardScreen
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The rider's phone number and profile, against the server stand-in. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountJobsTest {
    /**
     * JUnit builds a fresh test instance per method, so each test gets its own host.
     */
    private val host = AppHost()

    @After fun stop() = host.stop()

    /**
     * Both are getters, so each use reads the current host's backend; the rider is always its
     * first user.
     */
    private val b get() = host.server.backend
    private val rider get() = b.users.first()

    /**
     * Each round checks done, sleeps 250 ms and steps the host, for at most 40 rounds, about 10
     * seconds. On timeout it returns quietly, and the caller's assertion reports the failure.
     */
    private fun await(done: () -> Boolean) {
        repeat(40) { if (done()) return; Thread.sleep(250); host.step("wait 250") }
    }

    /** The app started with the seed rider (phone number not verified) signed in. */
    private fun signedIn() {
        host.start()
        // The auth is saved through the AuthStore in the started Koin graph, so it takes effect
        // after host.start.
        GlobalContext.get().get<AuthStore>().saveAuth(Auth(rider.id, rider.token))
    }

    @Test fun phoneIsVerifiedBySmsCodeBeforeRenting() {
        // A rider without a phone number (a card on file) goes to pay for a ride: Bike 101 at Central Station.
        rider.phone = null
        signedIn()
        rider.paymentMethods += mutableMapOf<String, Any?>("id" to 900, "payment_method_brand" to "visa", "payment_method_type" to "card",
            "display_info" to "Visa 4242", "provider_payment_method_id" to "pm_900", "selected_as_default_at" to "2026-01-01T00:00:00Z")
        listOf("Onboarding action next", "Onboarding action next", "Onboarding action done", "Central Station", "Bike 101", "actionButton", "confirmBtn", "Button proceed")
            .forEach { host.step("tap $it") }
        // The number is typed without a country code. The assertion further down expects
        // "+12025550123", a +1 prefix added to "2025550123".
        host.step("type textField 2025550123")
        host.step("tap backBtn")
        // Each sentCodes entry is a pair whose second element is the code sent.
        await { b.sentCodes.isNotEmpty() }
        // The code's SMS reaches the app through the SMS Retriever's broadcast.
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits the broadcast to this app. It carries a success status and a message
        // containing the latest code.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app.packageName)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your verification code is ${b.sentCodes.last().second}"))
        await { rider.phone != null }
        // The backend's rider record gets the full number once verification completes.
        assertEquals("+12025550123", rider.phone)
        // The pay flow goes on to the checkout.
        await { "I accept the terms and conditions" in host.texts() }
        assertTrue(host.texts().toString(), "I accept the terms and conditions" in host.texts())
    }

    /**
     * A depth-first walk that lists each view before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /**
     * Unmerged semantics keeps each text node separate, instead of folding it into its parent's
     * node.
     */
    private fun composeNodes(root: View) = views(root).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** The texts of the dialog on top (Compose dialogs have their own window). */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { root ->
        composeNodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") } +
            views(root).mapNotNull { (it as? TextView)?.text?.toString() }
    }.orEmpty()

    /** Types into the Compose screen's text field. */
    private fun typeCompose(text: String, field: Int = 0, settle: Boolean = true) {
        // Fields are counted in tree order among nodes that support SetText. With field 2, the
        // third such node receives the text.
        composeNodes(host.activity.window.decorView)
            .filter { it.config.contains(SemanticsActions.SetText) }[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Skipping settle lets a caller check a brief message before the looper moves past it.
        if (settle) host.settle()
    }

    /** The seed rider's profile, from the side menu. */
    private fun profile() {
        signedIn()
        // with() makes DashboardScreen the receiver, so its show extension runs on the activity
        // cast to Navigator.
        with(DashboardScreen) { (host.activity as Navigator).show() }
        host.settle()
        host.step("tap profileDetail")
        // The profile is loaded once the seed rider's email appears among the texts.
        await { "rider@example.com" in host.texts() }
    }

    @Test fun profileShowsTheAccountAndChangesTheEmail() {
        profile()
        host.step("tap rider@example.com")
        typeCompose("new@example.com")
        host.step("tap Common common save Changes")
        await { rider.email == "new@example.com" }
        assertEquals("new@example.com", rider.email)
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Change email success message"))
    }

    @Test fun profileChangesThePhoneNumberWithItsCode() {
        profile()
        host.step("tap +4520123456")
        // The screen opens on the number's country (DK); a new Danish number is typed in its place.
        typeCompose("20654321")
        host.step("tap Force phone verify action text")
        await { b.sentCodes.isNotEmpty() }
        // One digit a field; the last one has the code checked, and the screen says so for two seconds.
        val code = b.sentCodes.last().second
        // The code has six digits here: the first five go into fields 0 to 4, settling after each.
        // The sixth goes into field 5 without settling.
        code.take(5).forEachIndexed { i, digit -> typeCompose("$digit", i) }
        typeCompose(code.takeLast(1), 5, settle = false)
        // Time advances in 50 ms slices, so the two-second message is seen before it ends. The
        // loop runs at most 100 rounds, about 5 seconds.
        repeat(100) { if ("Phone validated" !in host.texts()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
        assertTrue(host.texts().toString(), "Phone validated" in host.texts())
        assertEquals("+4520654321", rider.phone)
    }

    @Test fun profileRefusesTheSameNumber() {
        // The rider is given this number before the profile loads, so the screen shows it.
        // Verifying it without a change should produce the refusal text right away.
        rider.phone = "+12025550123"
        profile()
        host.step("tap +12025550123")
        host.step("tap Force phone verify action text")
        assertTrue(host.texts().toString(), "This is already your phone number" in host.texts())
    }

    @Test fun profileDeletesTheAccount() {
        profile()
        host.step("tap Account deletion screen title")
        host.step("tap Screen delete account action")
        // The backend marks the rider deleted, and not removed, so the flag can be polled.
        await { rider.deleted }
        assertTrue(rider.deleted)
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Screen profile action delete account success button"))
    }
}
