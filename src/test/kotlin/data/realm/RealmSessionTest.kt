package data.realm

import android.app.Application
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
        RealmSessionManager.start(RuntimeEnvironment.getApplication())
        RealmSessionManager.executeTransaction {
            Rental(id = 7, startedAt = "2024-05-01T10:00:00Z").insertInto(this)
            Rental(id = 8).insertInto(this)
        }

        val found = RealmSessionManager.where(Rental::class.java)?.equalTo("id", 7)?.findFirst()?.detachCopy()
        assertEquals("2024-05-01T10:00:00Z", found?.startedAt)
        assertFalse(found!!.isManaged)

        RealmSessionManager.deleteAll(force = true)
        assertNull(RealmSessionManager.where(Rental::class.java)?.equalTo("id", 7)?.findFirst())
    }
}
