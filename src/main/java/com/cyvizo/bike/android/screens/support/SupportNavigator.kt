/*
 * Opens the support screen for a chosen category through extension functions on Navigator. Each
 * one starts SupportView with a SUPPORT_CATEGORY extra, often a CONTENT_NAME holding an account
 * section's name (null when none is given) and a POPUP flag, then sets the transition to match:
 * bottom slide for popups, right slide for pushed screens. The SupportCategory enum pairs
 * categories with title resources, and the two abstract classes set the contract between the
 * support fragment and its list view.
 */
package com.cyvizo.bike.android.screens.support

import androidx.annotation.StringRes
import app.core2.Navigator
import app.core2.startActivityWithCallbacks
import app.ui.binding.ListScreenBinding2
import checks.isNotNull
import checks.orFalse
import com.cyvizo.bike.android.R
import help.AccountSection
import mvp.BaseScreenFragment
import mvp.ListScreenMvpView

// Popup screens use the R.anim.slide_in_from_bottom/R.anim.hold transition, pushed screens R.anim.slide_in_right/2130772036.
object SupportNavigator {
  private const val screen = "support"

  /**
   * popup drives both the POPUP extra and the transition, so they always agree: showHelp() opens
   * as a popup, showHelp(popup = false) as a pushed screen.
   */
  fun Navigator.showHelp(
    openOn: AccountSection? = null,
    popup: Boolean = true
  ) {
    startActivityWithCallbacks(
        intentTo(SupportView::class)
            .withExtra("SUPPORT_CATEGORY" to SupportCategory.HELP)
            .withExtra("CONTENT_NAME" to openOn?.name)
            .withExtra("POPUP" to popup)
    ).run {
      if (popup) {
        overrideTransition(R.anim.slide_in_from_bottom, R.anim.hold)
      } else {
        overrideTransition(R.anim.slide_in_right, R.anim.slide_out_left)
      }
    }
  }

  /**
   * Wallet always opens as a popup; openOn only fills CONTENT_NAME.
   */
  fun Navigator.showWallet(
    openOn: AccountSection? = null
  ) {
    startActivityWithCallbacks(
        intentTo(SupportView::class)
            .withExtra("SUPPORT_CATEGORY" to SupportCategory.WALLET)
            .withExtra("CONTENT_NAME" to openOn?.name)
            .withExtra("POPUP" to true)
    ).overrideTransition(R.anim.slide_in_from_bottom, R.anim.hold)
  }

  fun Navigator.showEvleRixInfo() {
    startActivityWithCallbacks(
        intentTo(SupportView::class)
            .withExtra("SUPPORT_CATEGORY" to SupportCategory.DAY_DEAL_INFO)
            .withExtra("POPUP" to true)
    ).overrideTransition(R.anim.slide_in_from_bottom, R.anim.hold)
  }

  fun Navigator.showRelocationFee() {
    startActivityWithCallbacks(
        intentTo(SupportView::class)
            .withExtra("SUPPORT_CATEGORY" to SupportCategory.RELOCATION_FEE)
            .withExtra("POPUP" to true)
    ).overrideTransition(R.anim.slide_in_from_bottom, R.anim.hold)
  }

  /**
   * Here the popup flag follows openOn: showAbout() is pushed with POPUP false, while
   * showAbout(section) sets POPUP true and slides in from the bottom.
   */
  fun Navigator.showAbout(openOn: AccountSection? = null) {
    startActivityWithCallbacks(
        intentTo(SupportView::class)
            .withExtra("SUPPORT_CATEGORY" to SupportCategory.ABOUT)
            .withExtra("CONTENT_NAME" to openOn?.name)
            .withExtra("POPUP" to openOn.isNotNull())
    ).run {
      if (openOn.isNotNull().orFalse()) {
        overrideTransition(R.anim.slide_in_from_bottom, R.anim.hold)
      } else {
        overrideTransition(R.anim.slide_in_right, R.anim.slide_out_left)
      }
    }
  }

  /**
   * openOn has no default, so callers pass a section or an explicit null; either way the screen
   * opens as a popup.
   */
  fun Navigator.showBookingJustRide(openOn: AccountSection?) {
    startActivityWithCallbacks(
        intentTo(SupportView::class)
            .withExtra("SUPPORT_CATEGORY" to SupportCategory.BOOKING_JUST_RIDE)
            .withExtra("CONTENT_NAME" to openOn?.name)
            .withExtra("POPUP" to true)
    ).overrideTransition(R.anim.slide_in_from_bottom, R.anim.hold)
  }

  fun Navigator.showBookingMembershipPlan(openOn: AccountSection?) {
    startActivityWithCallbacks(
        intentTo(SupportView::class)
            .withExtra("SUPPORT_CATEGORY" to SupportCategory.BOOKING_MEMBERSHIP_PLAN)
            .withExtra("CONTENT_NAME" to openOn?.name)
            .withExtra("POPUP" to true)
    ).overrideTransition(R.anim.slide_in_from_bottom, R.anim.hold)
  }

  /**
   * Only SUPPORT_CATEGORY is set, with no POPUP or CONTENT_NAME extra, and the pushed transition
   * is used; showPricingGeneral and showPricingJustRide follow the same pattern.
   */
  fun Navigator.showHowItWorks() {
    startActivityWithCallbacks(
        intentTo(SupportView::class).withExtra("SUPPORT_CATEGORY" to SupportCategory.HOW_IT_WORKS)
    ).overrideTransition(R.anim.slide_in_right, R.anim.slide_out_left)
  }

  fun Navigator.showPricingGeneral() {
    startActivityWithCallbacks(
        intentTo(SupportView::class).withExtra("SUPPORT_CATEGORY" to SupportCategory.PRICING_GENERAL)
    ).overrideTransition(R.anim.slide_in_right, R.anim.slide_out_left)
  }

  /**
   * Unlike the other pricing entries, this one opens as a popup, still without a content name.
   */
  fun Navigator.showPricingInRental() {
    startActivityWithCallbacks(
        intentTo(SupportView::class).withExtra(
            "SUPPORT_CATEGORY" to SupportCategory.PRICING_IN_RENTAL
        ).withExtra("POPUP" to true)
    ).overrideTransition(R.anim.slide_in_from_bottom, R.anim.hold)
  }

  fun Navigator.showPricingJustRide() {
    startActivityWithCallbacks(
        intentTo(SupportView::class).withExtra("SUPPORT_CATEGORY" to SupportCategory.PRICING_JUST_RIDE)
    ).overrideTransition(R.anim.slide_in_right, R.anim.slide_out_left)
  }

  /**
   * Titles are not unique: both booking categories, both screen-pricing categories, and HELP with
   * RELOCATION_FEE share a resource, so only the constant identifies the category.
   */
  enum class SupportCategory(@StringRes val titleResId: Int) {
    ABOUT(R.string.about_donkey_republic),
    BOOKING_JUST_RIDE(R.string.booking),
    BOOKING_MEMBERSHIP_PLAN(R.string.booking),
    DAY_DEAL_INFO(R.string.day_deal_title),
    HELP(R.string.help),
    HOW_IT_WORKS(R.string.how_it_works),
    PRICING_GENERAL(R.string.screen_pricing_title),
    PRICING_IN_RENTAL(R.string.screen_pricing_title),
    PRICING_JUST_RIDE(R.string.price_info_title),
    RELOCATION_FEE(R.string.help),
    WALLET(R.string.wallet)
  }

  /**
   * openDestination takes a SupportCategory, the same type a LinkItem holds as its destination.
   */
  abstract class SupportRouter : BaseScreenFragment<SupportMvpView>() {
    abstract fun openDestination(destination: SupportCategory)
  }

  /**
   * showLoading() is the same as showLoading(true); pass false to turn loading off.
   */
  abstract class SupportMvpView : ListScreenMvpView<SupportMvpView, SupportRouter, ListScreenBinding2>() {
    abstract fun setScreenTitle(title: String)

    abstract fun showItems(list: List<SupportItem>)

    abstract fun showLoading(show: Boolean = true)

    abstract fun showError(message: String)
  }
}
