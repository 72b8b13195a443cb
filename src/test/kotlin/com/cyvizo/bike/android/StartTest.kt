package com.cyvizo.bike.android

import android.Manifest
import android.content.pm.PackageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** The Application from the manifest starts Koin; the launcher leads through the permissions to the first run's onboarding. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    private val host = AppHost()
    @After
    fun stop() = host.stop()

    @Test
    fun firstRunAsksPermissionsThenShowsOnboarding() {
        host.start()
        assertEquals("com.cyvizo.bike.android.app.CyviZo", host.activity.application.javaClass.name)
        assertEquals(listOf("WelcomeView", "StartupView", "OnboardingView"), host.shown)
        for (p in listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION))
            assertEquals(p, PackageManager.PERMISSION_GRANTED, host.activity.checkSelfPermission(p))
    }

    @Test
    fun onboardingIsShownOnceThenTheMap() {
        host.start()
        listOf("next", "next", "done").forEach { host.step("tap Onboarding action $it") }
        assertEquals("MapView", host.shown.last())
        val app = host.activity.application
        host.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        host.settle()
        assertEquals(listOf("WelcomeView", "StartupView", "MapView"), host.shown.takeLast(3))
    }
}
