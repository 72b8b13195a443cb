/*
 * Drives the membership plans screen. It loads plans for the device's location and country,
 * narrows them by deep-linked ids, keeps the member's current plan present and first, and shows
 * them as offers with one preselected. Choosing an offer either hands it to the view for
 * confirmation, when the booking covers two or more vehicles, or stores it as pending, sets it as
 * the product and opens the insurance screen. The cached offers and the pending offer are shared
 * between loading, selection and onResumed, which redraws from the cache when it can.
 */
package membership.plans

import app.rental4.DeepLinkHandler
import app.rental4.MembershipPlanRepository
import app.rental4.MembershipService
import app.rental4.ProductState
import analytics.AnalyticsTrackers
import app.core2.openLocationSettings
import app.membership.plan.InsuranceScreen
import app.plan.model.MembershipOffer
import app.plan.model.mapToOffers
import app.rx.observeOnMainSingle
import android.os.Bundle
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.model.ListState
import checks.intOrMinusOne
import checks.orEmpty
import checks.toSingletonList
import app.device.AnalyticsTracker
import app.dropoff.LocationSource
import app.dropoff.doOnErrorOrNotAllowed
import app.dropoff.flatMapNew

internal class MembershipPlansPresenter(
  private val plans: MembershipPlanRepository,
  private val membership: MembershipService,
  private val product: ProductState,
  private val locations: LocationSource,
  private val device: AnalyticsTracker,
  private val deeplink: DeepLinkHandler,
  private val tracking: AnalyticsTrackers
) : MembershipPlansContract.PlansPresenterBase() {

  /**
   * Offer picked before leaving the screen; onResumed consumes it once to restore the highlighted
   * row.
   */
  private var selectedOffer: MembershipOffer? = null

  /**
   * Read from product on first use only, so later changes to product.booking are not seen here.
   */
  private val booking by lazy { product.booking }

  private var offers = emptyList<MembershipOffer>()

  /**
   * Each flag starts true and is cleared by its first tracking call, so each scroll event is sent
   * at most once per presenter.
   */
  private var viewTracked = true
  private var resumeTracked = true

  private fun List<MembershipPlan>.ensureCurrentPlan(): List<MembershipPlan> {
    val currentPlan = membership.getMembership()?.plan
    return currentPlan?.let { plan ->
      // Currently active plan will be always first on the list
      if (this.any { it.id == plan.id }) {
        // If currently active plan exists in plans from api leave as it is
        this
      } else {
        // Inject currently active plan to available plans to always display it
        val newPlansList = this.toMutableList()
        // Insertion happens only when the current plan is missing, e.g. fetched [3, 5] with
        // current plan 7 becomes [7, 3, 5].
        newPlansList.add(0, plan)
        newPlansList.toList()
      }
    } ?: this
  }

  private fun List<MembershipPlan>.filterByIds(membershipIds: IntArray): List<MembershipPlan> {
    // If no plan matches, the full list is returned, so a deep link naming no known plan leaves
    // the list unfiltered.
    val filtered = filterTo(ArrayList()) { it.id in membershipIds }
    // If filtering results in empty list return original list
    return filtered.takeIf { it.isNotEmpty() } ?: this
  }

  private fun takePendingOffer(): MembershipOffer? {
    val offer = selectedOffer
    // Clearing here means a saved selection restores the highlight on one resume only.
    selectedOffer = null
    return offer
  }

  private fun loadPlans() {
    // The loader replaces any old list while the location and the plans are fetched.
    view?.showPlans(ListState.Loader.toSingletonList())
    locations
      .observeLocations()
      .doOnErrorOrNotAllowed {
        // A location error or a refused location shows the location-off row instead of plans.
        view?.showPlans(ListState.LocationOff.toSingletonList())
      }
      .flatMapNew { location ->
        plans
          .fetchPlansBlocking(
            currentLocation = location.coordinates,
            countryCode = device.countryCode
          )
      }
      .observeOnMainSingle()
      .map { plans ->
        deeplink
          .memberships
          .let { it?.membershipIds }
          .orEmpty()
          .let { membershipIds ->
            plans
              .filterByIds(membershipIds)
              .ensureCurrentPlan()
              .sortCurrentPlanFirst()
          }
          .also { deeplink.memberships = null }
      }
      .doOnSuccess { plans ->
        val currentPlanId = membership.getMembership()?.plan?.id

        // Deep-link ids were cleared in the map step, so later loads show all plans; with no
        // membership the id passed goes through intOrMinusOne.
        offers = plans.mapToOffers(currentPlanId.intOrMinusOne())

        // indexOfFirst gives -1 when no offer is preselected or active, which matches showPlans'
        // no-selection default.
        view?.showPlans(
          items = offers,
          selectedItemIndex = offers
            .indexOfFirst { it.membershipPlan.isPreselected || it.isActive }
        )
      }
      .catchErrors {
        // The error itself becomes the single list item.
        view?.showPlans(it.toSingletonList())
      }
      .request()
  }

  private fun List<MembershipPlan>.sortCurrentPlanFirst(): List<MembershipPlan> {
    val currentPlanId = membership.getMembership()?.plan?.id

    return sortedWith(PlanSelectionComparator(currentPlanId))
  }

  // Orders the plan with the given id before all other plans
  class PlanSelectionComparator(private val currentPlanId: Int?) : Comparator<MembershipPlan> {
    override fun compare(o1: MembershipPlan, o2: MembershipPlan): Int {
      // isCurrent1 tests o2 and isCurrent2 tests o1, so when o1 is current the result is
      // false.compareTo(true) = -1 and o1 sorts first; with neither current it is 0, and the
      // stable sortedWith keeps the other plans in order.
      val isCurrent1 = currentPlanId != null && currentPlanId == o2.id
      val isCurrent2 = currentPlanId != null && currentPlanId == o1.id
      return isCurrent1.compareTo(isCurrent2)
    }
  }

  private fun selectOffer(offer: MembershipOffer) {
    selectedOffer = offer
    product.product = offer.membershipPlan
    getViewListener()?.let { InsuranceScreen.show(it, offer.imageResId) }
  }

  override fun onResumed() {
    super.onResumed()
    tracking.settingsTracker.showMembershipPlansView(membership.getMembership()?.plan?.account)

    // Cached offers are reused only after the first load, when some exist and no deep link waits
    // to be applied; indexOf gives -1 when there is no pending offer.
    if (!isFirstLoad() && offers.isNotEmpty() && deeplink.memberships == null) {
      view?.showPlans(offers, offers.indexOf(takePendingOffer()))
    } else {
      loadPlans()
    }
  }

  override fun onCreate(state: Bundle?) {
    deeplink.memberships?.hasStarted = true
  }

  override fun openLocationSettings() {
    view?.openLocationSettings()
  }

  override fun trackCheckoutStarted() {
    if (resumeTracked) {
      resumeTracked = false
      tracking.supportTracker.trackLastPlanScrolled(membership.getMembership()?.plan?.account)
    }
  }

  override fun chooseOffer(offer: MembershipOffer) {
    // With two or more vehicles the offer goes to view.showOffer and selection waits for
    // confirmOffer; with no booking or fewer vehicles it is selected at once.
    val numberOfVehicles = booking
      ?.numberOfVehicles
      ?.takeIf { it >= 2 }

    if (numberOfVehicles != null) {
      view?.showOffer(offer)
    } else {
      selectOffer(offer)
    }
  }

  override fun trackPlansOpened() {
    if (viewTracked) {
      viewTracked = false
      tracking.supportTracker.trackMembershipPlansScrolled(membership.getMembership()?.plan?.account)
    }
  }

  override fun reloadPlans() = loadPlans()

  override fun confirmOffer(offer: MembershipOffer) {
    // The listener hears of the confirmation before the offer is selected and the insurance screen
    // opens.
    getPresenterListener()?.onOfferConfirmed()
    selectOffer(offer)
  }
}
