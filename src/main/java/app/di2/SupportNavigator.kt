/*
 * Declares the support-navigation contract covering language, contact-us and rental-support
 * screens, push notifications and push-token updates.
 */
package app.di2

import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.model.ContactUsEntryPoint

interface SupportNavigator {
    fun setLanguage(langCode: String)
    fun openContactUs(from: ContactUsEntryPoint, closeHandler: (() -> Unit)?): Boolean
    fun openRentalSupport(rentalId: Int, vehicleName: String, vehicleType: VehicleType)
    fun handleNotification(message: Map<String, String>): Boolean
    fun updatePushToken(newToken: String)
}
