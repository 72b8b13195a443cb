package com.cyvizo.bike.android

import app.storage2.AuthStore
import app.storage2.RentalStore2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * Riding from the start: the host runs the c- steps files as the start command does, the device's part
 * included (the bike's lock, moving, time, WorkManager online). Booking needs a payment method, which the payment
 * stand-ins never add (unpaid), so the files' `card` step is this test's: it puts a card on the account just made.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
class RideStepsTest {
    private lateinit var host: AppHost
    private val b get() = host.server.backend
    /** The texts on screen after each step, with the step. */
    private val seen = ArrayList<Pair<String, List<String>>>()

    @After fun stop() {
        GlobalContext.getOrNull()?.run { get<AuthStore>().saveAuth(null); get<RentalStore2>().setRentals(null) }
        host.stop()
    }

    /** Runs the steps file as the start command does, its PNGs in a folder of -Dshots named after it. */
    private fun run(file: String) {
        host = AppHost(System.getProperty("shots")?.let { File(it, file.removeSuffix(".txt")) }).start()
        File("src/test/resources/steps/$file").readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach {
            if (it == "card") b.users.last().paymentMethods += mutableMapOf<String, Any?>("id" to 900, "payment_method_brand" to "visa",
                "payment_method_type" to "card", "display_info" to "Visa 4242", "provider_payment_method_id" to "pm_900", "selected_as_default_at" to "2026-01-01T00:00:00Z")
            else host.step(it)
            seen += it to host.texts()
        }
    }

    private fun after(step: String) = seen.last { it.first == step }.second

    /** The unlocked bike ridden to the Nyhavn drop-off, two minutes on the card and in the summary, the end there. */
    @Test fun rideToADropOffAndEnd() {
        run("c-23-summary.txt")
        val rental = b.rentals.single()
        assertTrue(host.shown.toString(), "UnlockingBleView" in host.shown && "SummaryView" in host.shown)
        assertTrue(after("wait 120000").toString(), "2 minutes" in after("wait 120000"))
        assertTrue(after("tap rentalIndicator").toString(), "2 minutes" in after("tap rentalIndicator"))
        assertEquals("finished", rental.state)
        assertEquals(55.68, rental.endLocation!!.first, 0.001)
        assertEquals("ReceiptView", host.activity.javaClass.simpleName)
    }

    /** The parking photo and, after the receipt, four stars reach the server through the device's WorkManager. */
    @Test fun parkingPhotoAndRatingReachTheServer() {
        run("c-26-parking-photo.txt")
        val rental = b.rentals.single()
        assertEquals("finished", rental.state)
        assertTrue(rental.photoBytes > 0)
        assertEquals(4.0, b.ratings[rental.id]!!["score"])
        assertEquals(listOf("smooth_ride"), b.ratings[rental.id]!!["reasons"])
    }
}
