/*
 * Declares the contract between the contact-us presenter and view as two abstract bases, plus a
 * Navigator extension that opens the screen. showContactUs puts the entry point and rental id into
 * intent extras under fixed keys and applies a slide transition.
 */
package com.cyvizo.bike.android.screens.contact_us

import app.core2.Navigator
import app.core2.startActivityWithCallbacks
import app.ui.binding.ScrollDetailBinding
import bike.donkey.core.model.ContactUsEntryPoint
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment

object ContactUsRouter {
  private const val SCREEN_NAME: String = "contact_us"

  abstract class ContactUsPresenterBase : BaseScreenFragment<ContactUsViewBase>() {
    abstract fun observeSupport()

    abstract fun refreshSupport(shouldTrigger: Boolean)

    abstract fun loadRental()
  }

  abstract class ContactUsViewBase :
    BaseDeepLinkActivity<ContactUsViewBase, ContactUsPresenterBase, ScrollDetailBinding>() {
    abstract fun showSupportChat()

    abstract fun showSupportHours(text: String)

    abstract fun showPhoneNumber(text: String)

    abstract fun showSupportSection()

    abstract fun showPhoneCallOption()
  }

  /**
   * rentalId defaults to -1 when the caller has no rental to pass.
   */
  fun Navigator.showContactUs(entryPoint: ContactUsEntryPoint, rentalId: Int = -1) {
    startActivityWithCallbacks(
      intentTo(ContactUsView::class)
        .withExtra("CONTACT_US_ENTRY_POINT" to entryPoint)
        .withExtra("RENTAL_ID" to rentalId)
    )
      // enter and exit animation resources
      .overrideTransition(com.cyvizo.bike.android.R.anim.slide_in_right, com.cyvizo.bike.android.R.anim.slide_out_left)
  }
}
