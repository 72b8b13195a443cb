package com.cyvizo.bike.android.screens.login

import android.app.Activity
import android.content.Intent
import app.core2.Navigator
import app.rental4.UserRepository
import app.storage2.AuthStore
import bike.donkey.core.android.widgets.VerificationFormWidget
import bike.donkey.core.model.Auth
import com.cyvizo.bike.android.AppHost
import com.cyvizo.bike.android.AppTestRunner
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.get_started.GetStartedScreen
import com.cyvizo.bike.android.screens.side_menu.DashboardScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Start, sign-in and account (issue 13), against the server stand-in and the sign-in stand-ins. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInJobsTest {
    private val host = AppHost()
    @After fun stop() = host.stop()

    private val b get() = host.server.backend
    private fun signedIn() = GlobalContext.get().get<UserRepository>().isSessionValid()
    private fun shown() = host.activity.javaClass.simpleName

    /** The app started, on the "get started" screen (from the side menu or the pay flow). */
    private fun getStarted() {
        host.start()
        with(GetStartedScreen) { (host.activity as Navigator).show() }
        host.settle()
    }

    private fun emailLogin(password: String = "secret123") {
        getStarted()
        host.step("tap loginBtn")
        host.step("type emailField rider@example.com")
        host.step("type passwordField $password")
        host.step("tap loginBtn")
    }

    private fun enterCode(code: String) {
        host.activity.findViewById<VerificationFormWidget>(R.id.form).setCode(code)
        host.settle()
    }

    @Test fun createAccountSignsTheNewRiderIn() {
        getStarted()
        host.step("tap createAccountBtn")
        host.step("type firstInput Ann Rider")
        host.step("type secondInput ann@example.com")
        host.step("type thirdInput secret123")
        host.step("tap submitButton")
        assertEquals("Ann Rider", b.users.single { it.email == "ann@example.com" }.name)
        assertTrue(signedIn())
    }

    @Test fun emailLoginWithTheTwoFactorCodeSignsIn() {
        emailLogin()
        assertEquals("LoginVerificationContainer", shown())
        enterCode(b.attempts.values.single()["code"] as String)
        assertTrue(signedIn())
    }

    @Test fun getStartedWithFacebookAndGoogleSignsInThroughTheStandIns() {
        getStarted()
        host.step("tap facebookBtn")
        assertTrue(b.users.any { it.email == "facebook-stub-facebook-user@users.invalid" })
        GlobalContext.get().get<UserRepository>().clearCaches()
        host.step("tap googleBtn")
        // Play services' sign-in answers the app's request.
        shadowOf(host.activity).receiveResult(Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN"), Activity.RESULT_OK, Intent())
        host.settle()
        assertTrue(b.users.any { it.email == "google-stub-google-id-token@users.invalid" })
        assertTrue(signedIn())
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
        host.step("tap Books 64")
        assertFalse(signedIn())
    }

    @Test fun profileShowsTheRidersAccount() {
        sideMenu()
        host.step("tap profileDetail")
        assertEquals("RiderActivity", shown())
        assertTrue(host.texts().contains("rider@example.com"))
    }
}
