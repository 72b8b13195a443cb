package contactus

import app.activity.ActivityTracker
import app.core2.Navigator
import bike.donkey.core.model.ContactUsEntryPoint
import com.cyvizo.bike.android.screens.contact_us.ContactUsRouter

/**
 * Opens Contact Us from a Compose screen, through the activity in front (the Compose host is a
 * Navigator like every screen of the app). Nothing opens while no such activity is started.
 */
class ContactUsLauncher(private val activities: ActivityTracker) {

    fun launch(entryPoint: ContactUsEntryPoint) {
        val navigator = activities.startedActivity as? Navigator ?: return
        with(ContactUsRouter) { navigator.showContactUs(entryPoint) }
    }
}
