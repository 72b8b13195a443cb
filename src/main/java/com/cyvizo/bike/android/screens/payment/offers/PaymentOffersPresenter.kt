/*
 * Drives the ride-offers screen for the booking held in product state. onCreate stores the
 * booking, then loads day deals straight away if its hub already has pricing, or fetches the hub
 * first. Each deal becomes an EvleRixItem carrying a discount percent measured against the hub's
 * regular pricing. The booking, the selected deal id and the loaded deals are shared by every user
 * action below. Most flows end in the payment picker, whose chosen index closes the screen.
 */
package com.cyvizo.bike.android.screens.payment.offers

import app.rental4.DeepLinkHandler
import app.rental4.FreeRideManager
import app.rental4.HubPricingRepository
import app.rental4.HubRepository
import app.rental4.NearbyRepository
import app.rental4.ProductState
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.funnelOf
import android.os.Bundle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import bike.donkey.core.android.model.Booking
import bike.donkey.core.android.model.EvleRix
import bike.donkey.core.android.model.Pricing
import bike.donkey.core.android.model.VehicleType
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.support.SupportNavigator
import evlerix.EvleRixItem
import evlerix.toEvleRixItem
import app.view.ext.formatAmount
import resources.StringResolver
import app.rx.observeOnMainSingle
import checks.noOp
import checks.orZero
import java.math.BigDecimal

class PaymentOffersPresenter(
	private val product: ProductState,
	private val hub: HubRepository,
	private val nearby: NearbyRepository,
	private val pricing: HubPricingRepository,
	private val referral: FreeRideManager,
	private val deeplink: DeepLinkHandler,
	private val strings: StringResolver,
	private val tracking: AnalyticsTrackers
) : RideOffersNavigation.RideOffersActions() {
	/**
	 * Set once in onCreate; every action that needs it returns early while it is null.
	 */
	private var booking: Booking? = null
	/**
	 * Compared against deal ids in onContinueClick and onCloseClick; closeScreen and
	 * onRideWithDealClick write -1.
	 */
	private var selectedDealId: Int? = null
	private var deals: List<EvleRixItem> = emptyList()

	fun getBooking(): Booking? = booking

	fun getDeals(): List<EvleRixItem> = deals

	private fun loadOffers(booking: Booking, pricing: Pricing) {
		view?.showVehicleCount(booking.numberOfVehicles, booking.vehicleType)

		val accountId = booking.hub.accountId
		// Nothing runs until request() below subscribes to this chain.
		val subs = nearby.getDayDeals(accountId, booking.vehicleType)
			.flattenAsObservable { deals -> deals }
			.map { deal ->
				deal.toEvleRixItem(discountPercentOf(deal, pricing), booking.vehicleType)
			}
			.toList()
			.observeOnMainSingle()
			.doOnSuccess { deals ->
				tracking.evleRixTracker.trackEvleRixOffersShown(booking, funnelOf(product))
				setDeals(deals)
				// Takes whichever price comes first in the map's iteration order.
				view?.showPriceFrom(pricing.list.values.firstOrNull()?.formatAmount(pricing.currency))
				view?.selectJustRide()
				view?.showDayDeals(getDeals(), booking.numberOfVehicles, pricing)
			}
			.doOnError {
				// If the deals fail to load, the plain vehicle pricing is shown instead of the
				// deal list.
				view?.showPricingForVehicle(pricing, booking.vehicleType)
			}
			.doOnEvent { _, _ ->
				view?.showRideFrom(booking.membershipFromPrice)
			}

		subs.request()
	}

	private fun applyFreeRide(deal: EvleRixItem, vehicleType: VehicleType, vehicles: Int) {
		// On success the screen shows the pgy text and a warning flag of true is tracked. On
		// failure, both the text and the flag depend on whether the deep link carries a referral.
		val subs = referral.resolveFreeRide()
			.observeOnMainSingle()
			.doOnSuccess {
				view?.showEvleRix(deal, vehicleType, vehicles, strings.get(R.string.pgy))
				persistWarning(true)
			}
			.doOnError {
				val hasReferral = deeplink.hasReferral()
				persistWarning(hasReferral)

                if (hasReferral) {
                    view?.showEvleRix(deal, vehicleType, vehicles, strings.get(R.string.pgn))
                }
                else {
                    view?.showEvleRix(deal, vehicleType, vehicles, null)
                }
			}

		subs.request()
	}

	private fun commitBooking(booking: Booking, pricing: Pricing) {
		tracking.evleRixTracker.trackJustRidePreviewShown(booking, funnelOf(product))

		view?.showPricing(pricing, booking.vehicleType, booking.numberOfVehicles)
	}

	/**
	 * Only sends a preview analytics event, and does nothing without a booking.
	 */
	private fun persistWarning(withWarning: Boolean) {
	    val booking = getBooking() ?: return
	    tracking.evleRixTracker.trackEvleRixPreviewShown(booking, withWarning, funnelOf(product))
	}

	private fun loadHub(identifier: String?, vehicleType: VehicleType) {
		// A null identifier is sent as an empty string.
		val request = hub.fetchHubAsync(identifier.orEmpty(), vehicleType)
			.doOnSubscribe { view?.showNoOffers() }
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess { loadedHub ->
				val booking = getBooking()
				if (booking != null) {
					// Stores the fetched hub on the booking so later reads of booking.hub.pricing
					// see its pricing.
					booking.hub = loadedHub
					val pricing = loadedHub.pricing
					if (pricing != null) {
						loadOffers(booking, pricing)
					} else {
						view?.showError()
					}
				} else {
					view?.showError()
				}
			}

		// Failures of the fetch itself also end in the error view.
		request.catchErrors { view?.showError() }.request()
	}

	private fun showPaymentPicker() {
		// The chosen payment option's index is passed straight to close.
		view?.showPaymentOptions { index, _ ->
			view?.close(index)
		}
	}

	private fun discountPercentOf(deal: EvleRix, pricing: Pricing): Int {
		// pricing.points.last() is the longest listed duration, and last() throws if points is
		// empty. Within that range the price is looked up by the deal duration as a string key; a
		// missing key gives null and a 0 percent discount.
		val offering: BigDecimal? = when {
		    pricing.points.last() >= deal.duration -> pricing.list[deal.duration.toString()]
			else -> {
				// Price of the longest listed duration plus a charge for each additional day
				val days = (deal.duration - pricing.points.last()) / 1440L
				pricing.list[pricing.points.last().toString()].orZero() + pricing.additionalDay * BigDecimal.valueOf(days)
			}
		}

		// Percent saved relative to the offering. With an offering of 20 and a price of 15: (5 ×
		// 100) / 20 = 25. A deal that costs more than the offering gives a negative percent.
		val discount = offering?.let { (it - deal.price) * BigDecimal.valueOf(100) / it }
		// toInt drops any fraction.
		return discount.orZero().toInt()
	}

	/**
	 * Override Base Presenter
	 */

	override fun onResumed() {
		super.onResumed()
		getBooking()?.let {
			tracking.settingsTracker.showRideOffersView(it)
		}
	}

	override fun onCreate(state: Bundle?) {
		// Without a booking in product state, the screen closes at once with index 0.
		val booking = product.booking ?: return closeScreen()
		setBooking(booking)

		val pricing = booking.hub.pricing
		when {
			pricing != null -> loadOffers(booking, pricing)
			else -> loadHub(booking.hub.identifier, booking.vehicleType)
		}
	}

	/**
	 * Override Actions
	 */

	override fun closeScreen() {
		selectedDealId = -1
		view?.close(0)
	}

	override fun onCheckedChanged(checked: Boolean) {
		val booking = getBooking() ?: return

		tracking.evleRixTracker.trackJustRideCheckbox(booking, checked, funnelOf(product))
	}

	override fun onContinueClick() {
		tracking.bikeTracker.trackContinue(funnelOf(product), AnalyticsView.PAYMENT_VIEW)

		val booking = getBooking() ?: return
		// Matches the selected id against the deals loaded by loadOffers.
		val evleRix = getDeals().firstOrNull { deal -> deal.id == selectedDealId }

		if (evleRix != null) {
			applyFreeRide(evleRix, booking.vehicleType, booking.numberOfVehicles)
		}
		else {
			// If the hub has no pricing, continuing does nothing.
			val hubPricing = booking.hub.pricing
			if (hubPricing != null) {
				when {
				    // Only when deals exist and the repository reports changed pricing for this
				    // account is the cache cleared and the just-ride preview shown. Every other
				    // case opens the payment picker.
				    getDeals().isNotEmpty() && pricing.hasPricingChanged(booking.hub.accountId, hubPricing) -> {
				        // Delete Price cache
	                    pricing.clear()
	                    commitBooking(booking, hubPricing)
	                }
	                else -> {
	                    showPaymentPicker()
	                }
				}
			}
		}
	}

	override fun onCloseClick() {
		val booking = getBooking() ?: return
		// Fetches the day deals again instead of reusing the loaded list.
		val request = nearby.getDayDeals(booking.hub.accountId, booking.vehicleType)
			.observeOnMainSingle()
			.doOnSuccess { dayDeals ->
				dayDeals.firstOrNull { it.id == selectedDealId }.let {
					booking.evleRix = it
					showPaymentPicker()
				}
			}

		request.request()
	}

	override fun onDontShowAgainChanged(dontShowAgain: Boolean) {
		val booking = getBooking() ?: return

		// Store that Day Deal was not selected
		booking.evleRix = null

		// The hub pricing is cached for the account only when "don't show again" is checked.
		val pricing = if (dontShowAgain) booking.hub.pricing else null

		pricing?.let {
		    this.pricing.cachePricing(booking.hub.accountId, pricing)
		}

		showPaymentPicker()
	}

	override fun onEvleRixSelected(item: EvleRixItem) {
        view?.selectJustRide(false)

		// The id is recorded before the free-ride check, so onContinueClick can find this deal
		// later.
		selectedDealId = item.id

		getBooking()?.let {
			applyFreeRide(item, it.vehicleType, it.numberOfVehicles)
		}
	}

	override fun onRideJustClick() {
	    view?.let { with(SupportNavigator) { it.showPricingJustRide() } }
	}

	override fun onRideWithDealClick() {
		view?.selectJustRide()

		selectedDealId = -1

		val booking = getBooking()
		val pricing = getBooking()?.hub?.pricing
		if (booking != null && pricing != null) {
			commitBooking(booking, pricing)
		}
	}

	override fun onInfoClick() {
		tracking.bikeTracker.trackInfo(funnelOf(product), AnalyticsView.PAYMENT_VIEW)

		view?.showMembershipOptions { index, _ ->
			when (index) {
				0 -> noOp()
				1 -> showPaymentPicker()
				else -> view?.close(index)
			}
		}
	}

	override fun onRetryClick() {
		getBooking()?.let {
			// Only tracks an event; nothing is reloaded here.
			tracking.evleRixTracker.trackEvleRixOffersScrolled(it, funnelOf(product))
		}
	}

	override fun onTermsClick() {
		getBooking()?.let {
			tracking.bikeTracker.trackTerms(funnelOf(product))
		}
	}

	override fun onPricingClick() {
		getBooking()?.let {
			// Fetches the hub again, and with it the offers, through the same path onCreate uses
			// when pricing is missing.
			loadHub(it.hub.identifier, it.vehicleType)
		}
	}

	/**
	 * Getters and Setters
	 */

	fun setBooking(booking: Booking?) {
		this.booking = booking
	}

	fun setDeals(deals: List<EvleRixItem>) {
		this.deals = deals
	}
}
