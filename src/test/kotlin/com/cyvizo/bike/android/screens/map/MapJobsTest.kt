package com.cyvizo.bike.android.screens.map

import com.cyvizo.bike.android.AppHost
import com.cyvizo.bike.android.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs of the map, hubs and booking (issue 14), from the app's start. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MapJobsTest {
    private val host = AppHost()
    @After fun stop() = host.stop()

    // The start, through the first-run onboarding, to the map.
    private fun toMap() {
        host.start()
        host.step("tap Onboarding action next"); host.step("tap Onboarding action next"); host.step("tap Onboarding action done")
    }

    @Test fun seeAndFilterHubs() {
        toMap()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Central Station", "Town Hall Square", "Nyhavn")))
        // Hiding bikes leaves the hubs that have e-bikes.
        host.step("tap Bike")
        assertTrue(host.texts().toString(), "Central Station" in host.texts() && "Nyhavn" !in host.texts())
    }

    @Test fun openHub() {
        toMap()
        host.step("tap Central Station")
        // The hub's card opens over the map with its name beside the marker's.
        assertEquals(host.texts().toString(), 2, host.texts().count { it == "Central Station" })
    }
}
