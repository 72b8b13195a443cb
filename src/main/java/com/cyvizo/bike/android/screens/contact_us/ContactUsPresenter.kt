/*
 * Drives the contact-us screen: on creation it logs the screen view and fills the view with the
 * formatted support hours and the phone number for the device's country code. loadRental and
 * refreshSupport both end in openSupportIfAvailable. observeSupport gives the support access
 * handler two callbacks, one that dials a number and one that shows a support-hours dialog. Every
 * view call goes through the nullable view, so calls made while no view is attached do nothing.
 */
package com.cyvizo.bike.android.screens.contact_us

import app.rental4.RentalRepository
import app.rental4.SupportHelper
import analytics.AnalyticsTrackers
import android.os.Bundle
import app.device.AnalyticsTracker
import app.donkey.state.formatSupportHours
import app.dialogs2.showSupportHoursDialog
import app.payment.adyen.SupportAccessHandler
import bike.donkey.core.model.ContactUsEntryPoint
import mvp.dialPhone

class ContactUsPresenter(
  private val entryPoint: ContactUsEntryPoint,
  private val rentalId: Int?,
  private val device: AnalyticsTracker,
  private val support: SupportHelper,
  private val rentals: RentalRepository,
  private val call: SupportAccessHandler,
  private val tracking: AnalyticsTrackers,
) : ContactUsRouter.ContactUsPresenterBase() {

  override fun onCreate(state: Bundle?) {
    tracking.settingsTracker.showContactUsView()

    view?.showPhoneNumber(support.getSupportHours().formatSupportHours())
    view?.showSupportHours(support.getPhoneNumber(device.countryCode))
  }

  override fun loadRental() {
    // A null rentalId skips the repository lookup, and the tracker receives null.
    val rental = rentalId?.let { rentals.getRental(it) }
    tracking.membershipTracker.showChatWithUs(rental)

    openSupportIfAvailable()
  }

  override fun observeSupport() {
    call.checkSupport(
      { phoneNumber -> view?.run { dialPhone(phoneNumber) } },
      { supportHours -> view?.run { showSupportHoursDialog(supportHours) } })
  }

  override fun refreshSupport(shouldTrigger: Boolean) {
    if (shouldTrigger) {
      openSupportIfAvailable()
      view?.showSupportSection()
    }
  }

  private fun openSupportIfAvailable() {
    // The phone and chat options appear only if shouldShowContactUs holds for this entry point
    // when openContactUs runs the callback, and markSeen is called before they are shown.
    support.openContactUs(entryPoint) {
      if (support.shouldShowContactUs(entryPoint)) {
        support.markSeen()
        view?.run {
          showPhoneCallOption()
          showSupportChat()
        }
      }
    }
  }
}
