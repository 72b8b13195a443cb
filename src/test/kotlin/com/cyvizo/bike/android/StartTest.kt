package com.cyvizo.bike.android

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Application from the manifest starts Koin and the launcher Activity shows its first screen. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {

    @After
    fun stop() = stopApp()

    @Test
    fun appStartsToItsFirstScreen() {
        val app = startApp()
        assertEquals("com.cyvizo.bike.android.app.CyviZo", app.javaClass.name)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launcher.component!!.className) as Class<Activity>
        Robolectric.buildActivity(cls, launcher).setup().use {
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("com.cyvizo.bike.android.screens.welcome.WelcomeView", it.get().javaClass.name)
            assertTrue(it.get().window.decorView.isShown)
        }
    }
}
