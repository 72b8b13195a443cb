/*
 * Checks, under Robolectric, that a RentalStore built on RealmSessionManager and a private
 * preferences file saves rentals, finds one by id, lists them all and clears them with
 * setRentals(null).
 */
package data.realm

import android.app.Application
import android.content.Context
import app.storage2.RentalStore
import bike.donkey.core.android.model.Rental
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealmSessionTest {

    @Test
    fun keepsAndFindsARental() {
        val context = RuntimeEnvironment.getApplication()
        RealmSessionManager.start(context)
        val rentals = RentalStore(RealmSessionManager, context.getSharedPreferences("rentals", Context.MODE_PRIVATE))

        rentals.saveRental(Rental(id = 7, startedAt = "2024-05-01T10:00:00Z"))
        rentals.saveRental(Rental(id = 8, startedAt = "2024-05-01T09:00:00Z"))

        assertEquals("2024-05-01T10:00:00Z", rentals.getRental(7)?.startedAt)
        // Expects 8 before 7 even though 8 was saved second, because 8's startedAt (09:00) is
        // earlier than 7's (10:00).
        assertEquals(listOf(8, 7), rentals.getRentals()?.map { it.id })
        assertFalse(rentals.getRentals()!!.first().isManaged)

        rentals.setRentals(null)
        // After setRentals(null), a rental saved earlier can no longer be found by its id.
        assertNull(rentals.getRental(7))
    }
}
