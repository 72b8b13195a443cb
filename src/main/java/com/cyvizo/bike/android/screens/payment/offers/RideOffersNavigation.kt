package com.cyvizo.bike.android.screens.payment.offers

import databinding.RideOffersBinding
import bike.donkey.core.android.model.Pricing
import bike.donkey.core.android.model.VehicleType
import com.cyvizo.bike.android.R
import evlerix.EvleRixItem
import app.extras.Extras
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment
import app.core2.Navigator
import app.core2.startActivityWithCallbacks

object RideOffersNavigation {

    private val route = "ride_offers"

    /**
     * Starts RideOffersView for a result, which reaches onResult as a code and extras. The new
     * screen slides up from the bottom while the current one stays still.
     */
    fun Navigator.openRideOffers(onResult: (Int, Extras) -> Unit) {
        startActivityWithCallbacks(intentTo(RideOffersView::class), onResult).overrideTransition(
            enterAnimation = R.anim.bottom_up,
            exitAnimation = R.anim.no_animation,
        )
    }

    /**
     * Display contract for the offers screen, implemented by the activity and driven through
     * RideOffersActions.
     */
    abstract class OffersView : BaseDeepLinkActivity<OffersView, RideOffersActions, RideOffersBinding>() {

        abstract fun showVehicleCount(count: Int, vehicleType: VehicleType)

        abstract fun showNoOffers()

        /**
         * Called with no argument it selects Just Ride; pass false to clear it.
         */
        abstract fun selectJustRide(select: Boolean = true)

        abstract fun showRideFrom(from: String?)

        abstract fun showPriceFrom(pricingFrom: String?)

        abstract fun showDayDeals(dayDeals: List<EvleRixItem>, numberOfVehicles: Int, pricing: Pricing)

        abstract fun showEvleRix(evleRix: EvleRixItem, vehicleType: VehicleType, numberOfVehicles: Int, alert: String?)

        abstract fun showPricing(pricing: Pricing, vehicleType: VehicleType, numberOfVehicles: Int)

        abstract fun showPricingForVehicle(pricing: Pricing, vehicleType: VehicleType)

        abstract fun showError(errorMessage: String? = null)
    }

    /**
     * Input callbacks for the offers screen, bound to an OffersView.
     */
    abstract class RideOffersActions : BaseScreenFragment<OffersView>() {

        abstract fun onCheckedChanged(checked: Boolean)

        abstract fun onRideJustClick()

        abstract fun onEvleRixSelected(item: EvleRixItem)

        abstract fun onTermsClick()

        abstract fun onPricingClick()

        abstract fun onDontShowAgainChanged(dontShowAgain: Boolean)

        abstract fun onRideWithDealClick()

        abstract fun onCloseClick()

        abstract fun onInfoClick()

        abstract fun onContinueClick()

        abstract fun onRetryClick()
    }
}
