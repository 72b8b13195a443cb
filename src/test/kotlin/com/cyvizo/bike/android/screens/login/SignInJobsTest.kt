package com.cyvizo.bike.android.screens.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core2.Navigator
import app.rental4.UserRepository
import bike.donkey.core.android.widgets.VerificationFormWidget
import app.storage2.AuthStore
import bike.donkey.core.model.Auth
import com.cyvizo.bike.android.AppHost
import com.cyvizo.bike.android.AppTestRunner
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.stopApp
import com.cyvizo.bike.android.screens.get_started.GetStartedScreen
import com.cyvizo.bike.android.screens.side_menu.DashboardScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Start, sign-in and account, against the server stand-in and the sign-in stand-ins. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInJobsTest {
    private val host = AppHost()

    @After fun stop() = host.stop()

    private val b get() = host.server.backend
    private fun signedIn() = GlobalContext.get().get<UserRepository>().isSessionValid()
    private fun shown() = host.activity.javaClass.simpleName

    /** Lets the app's network calls (on their own threads) finish. */
    private fun await(done: () -> Boolean) {
        repeat(40) { if (done()) return; Thread.sleep(250); host.step("wait 250") }
    }

    /** The app started, on the "get started" screen (from the side menu or the pay flow). */
    private fun getStarted() {
        host.start()
        with(GetStartedScreen) { (host.activity as Navigator).show() }
        host.settle()
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    private fun dialogTexts() = views(ShadowDialog.getLatestDialog().window!!.decorView).mapNotNull { (it as? TextView)?.text?.toString() }

    /** Taps the button of the dialog on top. */
    private fun tapInDialog(text: String) {
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text.toString() == text }.performClick()
        host.settle()
    }

    @Test fun createAccountWithAnEmptyNameAndABadEmailShowsTheFormsErrors() {
        getStarted()
        host.step("tap createAccountBtn")
        host.step("type secondInput ann@example")
        host.step("type thirdInput Secret123")
        host.step("tap submitButton")
        assertTrue(host.texts().containsAll(listOf("Landing error name", "Landing error email")))
        assertFalse(b.users.any { it.email.startsWith("ann@") })
    }

    @Test fun getStartedWithGoogleSignsInThroughTheStandIn() {
        getStarted()
        host.step("tap googleBtn")
        // Play services' sign-in answers the app's request.
        shadowOf(host.activity).receiveResult(Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN"), Activity.RESULT_OK, Intent())
        await { signedIn() }
        assertTrue(b.users.any { it.email == "google-stub-google-id-token@users.invalid" })
        assertEquals("OnboardingView", shown())
    }

    @Test fun googleSignInCancelledSignsNoOneIn() {
        getStarted()
        host.step("tap googleBtn")
        host.step("answer cancel")
        assertFalse(signedIn())
        assertFalse(b.users.any { it.email.startsWith("google-") })
    }

    @Test fun createAccountSignsTheNewRiderIn() {
        getStarted()
        host.step("tap createAccountBtn")
        host.step("type firstInput Ann Rider")
        host.step("type secondInput ann@example.com")
        host.step("type thirdInput Secret123")
        host.step("tap submitButton")
        await { signedIn() }
        assertEquals("Ann Rider", b.users.single { it.email == "ann@example.com" }.name)
        assertTrue(signedIn())
        assertEquals("OnboardingView", shown())
    }

    /** Email login from "get started": the server sends a two-factor code. */
    private fun emailLogin() {
        getStarted()
        host.step("tap loginBtn")
        host.step("type emailField rider@example.com")
        host.step("type passwordField secret123")
        host.step("tap loginBtn")
        await { shown() == "LoginVerificationContainer" }
    }

    private fun enterCode(code: String) {
        host.activity.findViewById<VerificationFormWidget>(R.id.form)!!.setCode(code)
        host.settle()
    }

    @Test fun emailLoginWithTheTwoFactorCodeSignsIn() {
        emailLogin()
        // A wrong code: the code's error.
        enterCode("000000")
        assertTrue(dialogTexts().toString(), dialogTexts().contains("The code is not correct"))
        assertFalse(signedIn())
        host.step("tap Dismiss positive")
        // A new code once the resend time has passed.
        val sent = b.sentCodes.size
        b.clockOffset += 60
        host.step("tap resendCodeLabel")
        assertEquals(sent + 1, b.sentCodes.size)
        // The text reaches the app through the SMS Retriever, which fills the code into the form and checks it.
        host.step("code")
        await { signedIn() }
        assertTrue(signedIn())
        assertEquals("OnboardingView", shown())
    }

    @Test fun aRefusedResendCanBeTriedAgain() {
        emailLogin()
        // Too early: the server refuses the new code.
        val sent = b.sentCodes.size
        host.step("tap resendCodeLabel")
        await { "Login verification Send Failed" in host.texts() }
        assertEquals(sent, b.sentCodes.size)
        b.clockOffset += 60
        host.step("tap resendCodeLabel")
        assertEquals(sent + 1, b.sentCodes.size)
    }

    @Test fun emailVerificationLinkOpensTheVerification() {
        // A rider without a phone number gets the code by e-mail, with a link.
        b.users.first().phone = null
        emailLogin()
        assertFalse(signedIn())
        // The e-mail's link tapped opens the app on top; Branch hands it the link's parameters, and the verification signs in.
        host.step("link")
        assertEquals("WelcomeView", host.shown.last())
        await { signedIn() }
        assertTrue(signedIn())
    }

    @Test fun forgotPasswordOpensThePasswordPage() {
        getStarted()
        host.step("tap loginBtn")
        host.activity.findViewById<View>(R.id.forgotPasswordLabel)!!.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://portal.example/users/password/new"), intent.data)
    }

    @Test fun getStartedWithFacebookSignsInThroughTheStandIn() {
        getStarted()
        host.step("tap facebookBtn")
        await { signedIn() }
        assertTrue(b.users.any { it.email == "facebook-stub-facebook-user@users.invalid" })
        assertEquals("OnboardingView", shown())
    }

    /** The seed rider signed in, on the side menu. */
    private fun sideMenu() {
        host.start()
        val rider = b.users.first()
        GlobalContext.get().get<AuthStore>().saveAuth(Auth(rider.id, rider.token))
        with(DashboardScreen) { (host.activity as Navigator).show() }
        host.settle()
    }

    @Test fun logOutFromTheSideMenuSignsOut() {
        sideMenu()
        host.step("tap logoutBtn")
        tapInDialog("Books 64")
        assertFalse(signedIn())
    }
}
