package com.cyvizo.bike.android.screens.summary

import com.cyvizo.bike.android.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cyvizo.bike.android.screens.receipt.ReceiptView
import com.cyvizo.bike.android.screens.vehicle_problem.VehicleProblemView
import com.cyvizo.bike.android.R
import android.widget.RatingBar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import stubs.location.StubLocationClient

/** A ride in Turku, whose account asks for a photo of the parked bike at the end. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ParkingPhotoJobTest : RideEnd() {
    @Test fun takeTheParkingPhoto() {
        riding(hub = 4, bike = 107, lockName = "FI-LOCK-207")
        StubLocationClient.setPosition(60.4518, 22.2666)
        endFlow().showVehicleLocation(rental.id, true) {}
        host.settle()
        pinAt(60.4518, 22.2666)
        host.step("tap actionButton")
        assertTrue(host.texts().toString(), "Button take photo" in host.texts())
        host.step("tap Button take photo")
        // The camera stand-in's shot goes to the photo worker, which uploads it to the server; the ride ends.
        waitFor { rental.photoBytes > 0 }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(host.activity).getWorkInfosByTag("welvetecPhoto").get().single().state)
        assertEquals("finished", rental.state)
        assertTrue(host.activity is ReceiptView)
        // From the receipt the rider reports an issue: two stars and "Problem with the bike" open the bike's problem report.
        val stars = host.activity.findViewById<RatingBar>(R.id.rating_bar)!!
        stars.rating = 2f
        stars.onRatingBarChangeListener.onRatingChanged(stars, 2f, true)
        host.settle()
        host.step("tap Problem with the bike")
        host.step("tap Submit")
        waitFor { host.activity is VehicleProblemView }
        assertTrue(host.activity is VehicleProblemView)
        waitFor { rental.id in b.ratings }
        assertEquals(listOf("bike_problem"), b.ratings[rental.id]!!["reasons"])
    }
}
