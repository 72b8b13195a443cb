/*
 * Declares the plans screen's view, listener and presenter contracts, plus a Navigator extension
 * that opens the screen. The presenter pushes list items and a selected index to the view and
 * reports a confirmed offer through PlansListener. show either swaps in the view as a fragment or
 * routes to it by key.
 */
package membership.plans

import app.core2.ActivityContext
import app.core2.Navigator
import app.extras.Extras
import app.plan.model.MembershipOffer
import app.ui.binding.ComposeScreenBinding
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.membership.MembershipRoutes
import mvp.BasePresenter
import mvp.BaseView

object MembershipPlansContract {
  /**
   * Key under which MembershipRoutes.navigate opens the plans screen below.
   */
  fun screenKey(): String = "membership_plans"

  interface PlansScreen : ActivityContext

  abstract class PlansView :
    BaseView<PlansView, PlansScreen, PlansListener, PlansPresenterBase, ComposeScreenBinding>() {
    /**
     * items may mix state rows such as a loader, a location-off marker or an error with offers,
     * hence Any; -1 means no row is selected.
     */
    abstract fun showPlans(items: List<Any>, selectedItemIndex: Int = -1)

    abstract fun showOffer(offer: MembershipOffer)
  }

  interface PlansListener {
    fun onOfferConfirmed()
  }

  abstract class PlansPresenterBase :
    BasePresenter<PlansView, PlansScreen, PlansListener>() {
    abstract fun openLocationSettings()
    abstract fun trackCheckoutStarted()
    abstract fun chooseOffer(offer: MembershipOffer)
    abstract fun trackPlansOpened()
    abstract fun reloadPlans()
    abstract fun confirmOffer(offer: MembershipOffer)
  }

  fun Navigator.show(
    onResult: ((Int, Extras) -> Unit)? = null
  ) {
    // Inside a host the view is pushed as a fragment with the four animations, and onResult is not
    // used; any other navigator goes through MembershipRoutes by screenKey, and only that path
    // receives onResult.
    if (this is MembershipRoutes.Host) {
      to(MembershipPlansView::class) { view ->
        setTransition(
          R.anim.slide_instant,
          R.anim.slide_down_no_anim,
          R.anim.slide_up,
          R.anim.slide_down
        )
        replaceFragment(view)
      }
    } else {
      MembershipRoutes.navigate(this, screenKey(), onResult)
    }
  }
}
