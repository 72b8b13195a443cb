/*
 * Declares the free-ride screen's presenter and view contracts and its launch entry point; the
 * view forwards user actions to the presenter, which pushes texts and state back through the
 * view's setters.
 */
package com.cyvizo.bike.android.screens.free_ride

import app.animation.AnimationEntry
import bike.donkey.core.model.Referral
import com.cyvizo.bike.android.R
import app.core2.Navigator
import app.extras.Extras
import app.ui.binding.CoordinatorSheetBinding
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment
import app.share.ShareOption

object FreeRideContract {
  private const val SCREEN_NAME = "free_ride"

  /**
   * Starts the free-ride activity, passing its result code and extras to onResult when one is
   * given, then applies the enter and exit transitions.
   */
  fun launch(navigator: Navigator, onResult: ((Int, Extras) -> Unit)? = null) = with(navigator) {
    intentTo(FreeRideView::class).startActivityWithCallbacks(onResult)
    Unit.overrideTransition(R.anim.anim_vertical_enter, R.anim.slide_out_left)
  }

  abstract class Presenter : BaseScreenFragment<View2>() {
    abstract override fun closeScreen()

    abstract fun onCodeFieldEnabledChanged(enabled: Boolean)

    abstract fun onCodeSubmitted(fieldInput: String)

    abstract fun onShareOptionSelected(
      option: ShareOption,
      referral: Referral,
    )
  }

  abstract class View2 : BaseDeepLinkActivity<View2, Presenter, CoordinatorSheetBinding>() {
    /**
     * The presenter passes 0 when the screen is closed and 1 after a successful redeem.
     */
    abstract fun finishWithResult(resultCode: Int)

    abstract fun enableCodeField(enable: Boolean = true)

    abstract fun showAnimation(animation: AnimationEntry)

    abstract fun copyToClipboard(text: String)

    abstract fun showShareSheet(referral: Referral)

    abstract fun setReferralCode(text: String)

    abstract fun setDescription(text: String)

    abstract fun setMainButtonText(text: String)

    abstract fun setHeadline(text: String)
  }
}
