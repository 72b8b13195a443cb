/*
 * Declares the dashboard screen. A Navigator extension opens SideMenuView with the push animation.
 * An abstract activity lists the states it can render, and an abstract presenter has one callback
 * per user action. View and presenter name each other as generic parameters of their base classes.
 */
package com.cyvizo.bike.android.screens.side_menu

import bike.donkey.core.android.model.Wallet
import app.ui.binding.ScreenDetailBinding
import com.cyvizo.bike.android.R
import core.ActivityHost
import app.core2.Navigator
import app.core2.BaseView
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment

object DashboardScreen {
  private const val SCREEN_NAME = "side_menu"

  /**
   * This is 6, taken from the LARGE size, so one LARGE item fills a whole row.
   */
  val defaultSpanCount = DashboardItem.ItemSize.LARGE.spanCount

  /**
   * Starts SideMenuView with no extras and no result callback.
   */
  fun Navigator.show() {
    val intent = intentTo(SideMenuView::class)
    intent.startActivityWithCallbacks().overrideTransition(
      R.anim.anim_push_in,
      R.anim.anim_push_out
    )
  }

  abstract class DashboardViewBase :
      BaseDeepLinkActivity<DashboardViewBase, DashboardPresenterBase, ScreenDetailBinding>(),
      ActivityHost, BaseView {

    abstract fun setActive(active: Boolean)

    abstract fun showUserName(name: String?)

    abstract fun showLoading()

    /**
     * Detail entries are nullable, so implementations must handle null slots in the array.
     */
    abstract fun showDashboard(
      title: String,
      dashboardItemDetails: Array<DashboardItem.DashboardItemDetail?>,
      footnote: String
    )

    abstract fun isFreeRide(): Boolean

    /**
     * Calling with no argument shows the free ride option, since show defaults to true.
     */
    abstract fun setFreeRideVisible(show: Boolean = true)

    abstract fun showOffline()

    abstract fun showEmpty()

    abstract fun showRetry()

    abstract fun showWallet(wallet: Wallet?)

    /**
     * Calling with no argument passes an empty array.
     */
    abstract fun setItems(dashboardItems: Array<DashboardItem> = arrayOf())

    abstract fun showMessage(text: String)
  }


  abstract class DashboardPresenterBase : BaseScreenFragment<DashboardViewBase>() {
    abstract fun onLoad()

    abstract fun onRefresh()

    abstract fun onSupportClicked()

    abstract fun onDashboardDetailClosed()

    abstract fun onFreeRideClicked()

    abstract fun onSettingsClicked()

    abstract fun onHelpClicked()

    abstract fun onTripsClicked()

    abstract fun onAccountClicked()

    abstract fun logout()

    abstract fun onInfoClicked()

    abstract fun onDiscountClicked()

    abstract fun onDashboardClicked()

    abstract fun onSwitchClicked()

    abstract fun onWalletClicked()
  }
}
