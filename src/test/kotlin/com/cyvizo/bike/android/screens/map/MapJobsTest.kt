package com.cyvizo.bike.android.screens.map

import com.cyvizo.bike.android.AppHost
import com.cyvizo.bike.android.AppTestRunner
import android.content.Intent
import com.cyvizo.bike.android.screens.onboarding.OnboardingView
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs of the map, hubs and booking, from the app's start. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MapJobsTest {
    private val host = AppHost()
    @After fun stop() = host.stop()

    // The start, through the first-run onboarding, to the map.
    private fun toMap() {
        host.start()
        host.step("tap Onboarding action next"); host.step("tap Onboarding action next"); host.step("tap Onboarding action done")
        // The finished onboarding's result goes back to the start screen, as the system hands it on.
        shadowOf(host.activity).receiveResult(Intent(host.activity, OnboardingView::class.java), 1, null)
        host.settle()
        println("DBG ${host.activity.javaClass.simpleName} ${host.texts()}")
    }

    @Test fun seeHubsOnTheMap() {
        toMap()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Central Station", "Town Hall Square")))
    }
}
