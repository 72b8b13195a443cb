/*
 * Runs the payment step of a purchase for whatever product ProductState holds: a free ride, a
 * membership plan or a vehicle booking. onCreate fills in the summary for that product. On a fresh
 * start it fetches the user, and checkUserAndRoute then sends them to sign-up, phone verification,
 * the co-riders' step or the payment confirmation view. paymentReady passes membership plans to
 * changeMembership or createMembership and bookings to processBookingPayment. A
 * card-authentication error from either goes through the Stripe confirmer, whose completed result
 * re-enters paymentReady; a success clears the shared product to Product.None.
 */
package com.cyvizo.bike.android.screens.payment

import app.rental4.BookingRepository
import app.rental4.FreeRideManager
import app.rental4.MeRepository
import app.rental4.MembershipService
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.UserRepository
import app.phone.fragment.AddPhoneScreens
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.DialogEvent
import analytics.Outcome
import analytics.PaymentEvent
import analytics.funnelOf
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import bike.donkey.core.android.model.AuthVerification
import bike.donkey.core.android.model.Booking
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.android.model.User
import bike.donkey.core.android.networking.errors.CardAuthenticationError
import bike.donkey.core.android.networking.errors.Error as NetworkError
import bike.donkey.core.android.networking.errors.UnknownError
import bike.donkey.core.android.networking.errors.VehiclesUnavailableError
import bike.donkey.model.FreeRide
import bike.donkey.core.model.Product
import app.rider.checkout.PaymentConfirmationModule
import checks.intOrZero
import checks.longOrZero
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.create_account.CreateAccountContract
import com.cyvizo.bike.android.screens.get_started.GetStartedScreen
import com.cyvizo.bike.android.screens.login.LoginScreen
import com.cyvizo.bike.android.screens.login_verification.LoginVerificationNavigator
import com.cyvizo.bike.android.screens.payment.PayFlowScreen.PayFlowMode
import com.cyvizo.bike.android.screens.payment.PayFlowScreen.PayFlowPresenter
import com.cyvizo.bike.android.screens.support.SupportNavigator
import com.stripe.android.payments.paymentlauncher.PaymentResult
import dialogs.showImageTwoButtonDialogWithDefaults
import app.flow.awaitValue
import help.AccountSection
import kotlinx.coroutines.launch
import resources.StringResolver
import app.donkey.state.getRemainingTime
import app.donkey.state.hasYearlyBilling
import app.donkey.state.intervalCostFormatted
import app.donkey.state.isCurrentPaymentOption
import app.donkey.state.minDuration
import app.core2.MvpView
import app.payment.adyen.PaymentConfirmer
import phoneverification.PhoneVerificationContract
import pay.corider.CoriderContract
import app.rx.observeOnMainSingle
import app.network.result.CallResult
import app.extras.HighWaterMark
import app.extras.Extras

/**
 * The view comes from PayFlowPresenter and may be null, so every call on it here is null-safe and
 * is skipped once the view is gone.
 */
class PaymentScreenPresenter(
    private val product: ProductState,
    private val rentals: RentalRepository,
    private val bookings: BookingRepository,
    private val user: UserRepository,
    private val referral: FreeRideManager,
    private val membership: MembershipService,
    private val payments: PaymentMethodRepository,
    private val settings: SettingsStore,
    private val stripeFlowFactory: PaymentConfirmer.PaymentConfirmerFactory,
    private val strings: StringResolver,
    private val tracking: AnalyticsTrackers,
    private val me: MeRepository
) : PayFlowPresenter() {

  /**
   * Created in onCreate from the current view, so onCreate must run before any card-authentication
   * path reaches confirmWithPaymentMethod.
   */
  private lateinit var stripeFlow: PaymentConfirmer
  /**
   * Raised through updateMaximum to 2 (multi-vehicle route or unavailable vehicles) or to 4
   * (dialog answered). Its maximum is the result code of every finishWithResult call here except
   * the free-ride hand-off, which passes 6.
   */
  private val highWaterMark = HighWaterMark()

  override fun onCreate(state: Bundle?) {
    stripeFlow = stripeFlowFactory.create(view)

    // Product.None finishes at once. In the Booking branch the first matching case wins: a usable
    // membership, then an evleRix deal, then open rentals, otherwise the vehicle error. Only the
    // Booking branch hides the loader.
    when (val product = product.product) {
      is Product.None -> view?.finishWithResult(highWaterMark.maximum)
      is FreeRide -> {
        view?.showDescription(strings.getString(R.string.payment_free_ride_total, product.duration.toString()))
        view?.showFreeTime(product.duration)
        view?.setSubmitEnabled(false)
      }
      is MembershipPlan -> {
        view?.showMembership(
            name = product.name.orEmpty(),
            price = product.intervalCostFormatted(),
            planInterval = strings.get(if (product.hasYearlyBilling())
              R.string.payment_membership_yearly_cost_label
              else R.string.payment_membershipcost_label),
            perInterval = product.interval?.let { strings.get(it.suffixResId) }.orEmpty(),
            minDuration = product.minDuration().takeUnless { it <= 1L || product.hasYearlyBilling() }?.let {
              strings.getString(R.string.payment_membership_durationlabel,
                  it.toString())
            }.orEmpty())
      }
      is Booking -> {
        if (membership.getMembership() != null && this.product.isMembershipUsable) {
          view?.showVehicleBooking(product.numberOfVehicles, product.vehicleType)
          // The free time shown is the membership's remaining time for this vehicle type, passed
          // through longOrZero because the membership or its value may be missing.
          view?.showFreeTime(membership.getMembership()?.getRemainingTime(product.vehicleType).longOrZero())
        } else if (product.evleRix != null) {
          product.evleRix?.let { view?.showBookingDeal(it, product.numberOfVehicles, product.vehicleType) }
          view?.showFreeTime(product.evleRix?.duration.longOrZero(), asDuration = true)
        } else if (!rentals.areAllRentalsEnded()) {
          view?.showVehicleBooking(product.numberOfVehicles, product.vehicleType)
        } else {
          view?.showVehicleError(product.numberOfVehicles, product.vehicleType)
        }
        view?.hideLoading()
      }
    }

    // Routing runs only when there is no saved state, so a recreated screen does not fetch the
    // user and route again.
    if (state == null) {
      checkUserAndRoute(true)
    }
  }

  override fun closeScreen() {
    view?.finishWithResult(highWaterMark.maximum)
  }

  override fun onDialogResult(proceed: Boolean) {
    // Raises the mark to 4 whether or not the user proceeds. Proceeding re-routes with the cached
    // user and does not fetch it again.
    highWaterMark.updateMaximum(4)
    if (proceed) {
      checkUserAndRoute()
    } else {
      view?.finishWithResult(highWaterMark.maximum)
    }
  }

  override fun onEmailsConfirmed(emails: List<String>) {
    // Replaces the booking's email list in place with the co-riders' emails. With no booking this
    // is skipped, and refreshPaymentState still moves on to the confirmation view.
    product.booking?.emails?.apply {
      clear()
      addAll(emails)
    }
    view?.hideLoading()
    refreshPaymentState()
  }

  override fun onCreateAccountRequested() {
    view?.show(CreateAccountContract.createView())
  }

  override fun onFocusChanged(focus: MvpView<*, *>) {
    // Maps the newly focused child screen to a help section for the support entry point; screens
    // not listed give a null section.
    tracking.membershipTracker.showContactSupport(funnelOf(product), AnalyticsView.PAYMENT_VIEW)
    view?.hideKeyboard()

    // True only for a booking when there is no plan or the membership can't be used. Because it
    // already requires isBooking, the check below amounts to newRide alone.
    val newRide = product.isBooking && (!membership.hasPlan() || !product.isMembershipUsable)
    val section = when (focus) {
      is GetStartedScreen.GetStartedViewBase,
      is LoginScreen.BaseView,
      is CreateAccountContract.View2 -> AccountSection.ACCOUNT_CREATION
      is AddPhoneScreens.AddPhoneView,
      is PhoneVerificationContract.View2 -> AccountSection.PHONE_VERIFICATION
      is PaymentConfirmationModule.PaymentConfirmationView -> {
        if (newRide) {
          AccountSection.INSURANCE_AND_FUNDS
        } else {
          AccountSection.MEMBERSHIP_INSURANCE
        }
      }
      else -> null
    }
    if (product.isBooking && newRide) {
      view?.let { with(SupportNavigator) { it.showBookingJustRide(section) } }
    } else {
      view?.let { with(SupportNavigator) { it.showBookingMembershipPlan(section) } }
    }
  }

  override fun onLoginRequested() {
    view?.show(LoginScreen.createLoginView())
  }

  override fun onVerificationRequested(authVerification: AuthVerification) {
    view?.show(LoginVerificationNavigator.newFragment(authVerification))
  }

  override fun paymentReady(clientSecret: String?) {
    // Free rides and Product.None fall through, and nothing happens.
    when (val product = product.product) {
      is MembershipPlan -> {
        if (membership.hasPlan()) {
          changeMembership(product)
        } else {
          createMembership(product, clientSecret)
        }
      }
      is Booking -> {
        processBookingPayment(product, clientSecret)
      }
    }
  }

  override fun onPhoneNumberEntered(phoneNumber: String) {
    view?.show(PhoneVerificationContract.newInstance(phoneNumber))
  }

  override fun onPhoneNumberVerification(phoneNumber: String) {
    // Goes back to the phone-entry screen with the number already entered, shown as backwards
    // navigation.
    view?.show(AddPhoneScreens.newInstance(phoneNumber), backwards = true)
  }

  // The checkout step asks the host to go on once its payment is confirmed; the co-riders' step
  // shows the same loader before it hands over their emails (onEmailsConfirmed).
  override fun onLoadRequested() { if (view?.isAtCheckout() == true) paymentReady() }

  override fun onRetry() {
    checkUserAndRoute()
  }

  /**
   * Waits for the selected payment method, then calls handleProduct(false), so this route never
   * shows the congratulations dialog.
   */
  private fun refreshPaymentState() = scope.launch {
    payments.observeSelectedPaymentMethod().awaitValue(true)
    handleProduct(false)
  }

  private fun isMultiVehicleBooking(): Boolean {
    // Treated as multi-vehicle when the product is a membership plan matching the current
    // membership's payment option. It also applies when the membership is usable and the booking
    // has more than one vehicle: 3 vehicles with a usable membership gives true, and
    // checkUserAndRoute then finishes with 2.
    val isMembershipBooking = product.isMembershipPlan &&
        product.membershipPlan.isCurrentPaymentOption(membership.getMembership())

    return isMembershipBooking || (product.isMembershipUsable &&
        product.booking?.numberOfVehicles.intOrZero() > 1)
  }

  private fun handlePaymentResult(
      result: PaymentResult,
      mode: PayFlowMode,
      clientSecret: String?
  ) {
    // Completed retries the purchase through paymentReady with the client secret from the
    // authentication error. Canceled and Failed only record the outcome and return the mode to its
    // loading state; Failed also passes the throwable's message.
    when (result) {
      is PaymentResult.Completed -> {
        trackPaymentFailure(Outcome.SUCCEEDED)
        paymentReady(clientSecret)
      }
      is PaymentResult.Canceled -> {
        trackPaymentFailure(Outcome.CANCELED)
        view?.showModeLoading(mode)
      }
      is PaymentResult.Failed -> {
        trackPaymentFailure(Outcome.FAILED, result.throwable.message)
        view?.showModeLoading(mode)
      }
    }
  }

  private fun needsPhoneVerification(user: User): Boolean {
    // Verification is needed when the phone is null or blank, or the user is not verified, even if
    // a phone is present.
    return user.phone.isNullOrBlank() || !user.verified
  }

  private fun processBookingPayment(
      booking: Booking,
      clientSecret: String?
  ) {
    view?.startLoading(PayFlowMode.BOOKING)

    // Fill the receipt emails up to one per vehicle with the user's email.
    user.getUser()?.email?.let { email ->
      repeat((booking.emails.size until booking.numberOfVehicles).count()) {
        booking.emails.add(email)
      }
    }
    // The secret travels on the booking into createRental. It is null unless this call came from a
    // completed card authentication.
    booking.clientSecret = clientSecret

    launchInCoroutineScope {
      val allRentalsEnded = rentals.areAllRentalsEnded()
      // The result is handled in stages. Success closes the flow; the later stages turn a handled
      // failure into null, so only an unhandled failure reaches the error display.
      val result = bookings.createRental(booking, allRentalsEnded)
      if (result is CallResult.Success) {
        val createdRentals = result.data
        // Reuse the value passed to createRental, so the tracking reflects the state before the
        // rental was created.
        if (allRentalsEnded) {
          tracking.accountTracker.trackMadeBooking(booking, bookings.getDiscountCode(), bookings.isSubscribed())
        } else {
          tracking.accountTracker.trackAddedVehiclesToBooking(booking, createdRentals, bookings.getDiscountCode(), bookings.isSubscribed())
        }
        bookings.setReservationHold(bookings.isSubscribed())
        // Before the screen closes: the account's parking-photo prompt, and the account's rentals for the map.
        createdRentals.firstOrNull()?.takeIf { it.welvetecPhotoRequired }?.let { rental ->
          rentals.checkWelvetecInstructions(rental.id, rental.bookingId)
        }
        me.fetchMe()
        // With the product cleared, a recreated screen finishes straight from onCreate instead of
        // offering the same purchase again.
        product.product = Product.None
        view?.showModeDone(PayFlowMode.BOOKING)
      }

      // Handled failures become null; anything thrown while handling turns into a failure.
      val afterUnavailable = runCatching {
        // The shared product keeps only the vehicles that are still available, and the dialog's OK
        // closes the screen with 2. If the error carries no ids, no dialog appears and the stage
        // still returns null, so no error message is shown either.
        if (result is CallResult.Fail && result.error is VehiclesUnavailableError) {
          val error = result.error as VehiclesUnavailableError
          val ids = error.ids
          if (ids != null) {
            // With selected vehicles A, B and C and ids [B], the product keeps A and C. The dialog
            // names come from the unchanged booking, so it lists B, and the plural count is
            // ids.size.
            product.product = booking.copy(selectedVehicles = booking.selectedVehicles.filterNot {
              ids.contains(it.id)
            })
            tracking.bikeTracker.trackVehicleUnavailable(booking, funnelOf(product))
            val vehicleCount = ids.size
            view?.apply {
              showActionDialog(strings.getPlural(R.plurals.payment_notavailable_title, vehicleCount),
                  strings.getPlural(R.plurals.payment_notavailable_message, vehicleCount, booking.selectedVehicles.filter { ids.contains(it.id) && (it.name != null) }.map { it.name }.joinToString(", ")),
                  strings.getPlural(R.plurals.payment_notavailable_ok, vehicleCount)) {
                highWaterMark.updateMaximum(2)
                view?.finishWithResult(highWaterMark.maximum)
              }
            }
          }
          null
        } else {
          result
        }
      }.getOrElse { CallResult.Fail(it as? NetworkError ?: UnknownError()) }

      if (afterUnavailable != null) {
        val afterAuthentication = runCatching {
          // Card authentication is tracked, then handed to Stripe with the error's secret and
          // payment method. The callback continues in handlePaymentResult in booking mode.
          if (afterUnavailable is CallResult.Fail && afterUnavailable.error is CardAuthenticationError) {
            val error = afterUnavailable.error as CardAuthenticationError
            trackPurchase(error.paymentMethodId)
            stripeFlow.confirmWithPaymentMethod(error.clientSecret, error.paymentMethodId) { paymentResult ->
              handlePaymentResult(paymentResult, PayFlowMode.BOOKING, error.clientSecret)
            }
            null
          } else {
            afterUnavailable
          }
        }.getOrElse { CallResult.Fail(it as? NetworkError ?: UnknownError()) }

        // A failure left over from both stages shows its message when it has one, otherwise the
        // plain booking mode.
        afterAuthentication?.onFail { error ->
          error.message?.let { view?.showModeWithMessage(PayFlowMode.BOOKING, it) } ?: view?.showMode(PayFlowMode.BOOKING)
        }
      }
    }
  }

  private fun changeMembership(product: MembershipPlan) {
    // Runs only when the current membership has an id; otherwise nothing happens, not even the
    // loader. This path sends no client secret.
    membership.getMembership()?.id?.let { membershipId ->
      membership.activateMembership(membershipId, product.referenceCode.orEmpty(),
          product.selectedPaymentOption?.uuid)
          .doOnSubscribe { view?.startLoading(PayFlowMode.MEMBERSHIP) }
          .observeOnMainSingle()
          .doOnSuccess {
            tracking.supportTracker.trackSignedUp(it)
            tracking.paymentTracker.trackMembershipChange(it)
          }
          .map { it.plan as MembershipPlan }
          .doOnSuccess {
            this@PaymentScreenPresenter.product.product = Product.None
            view?.showModeDone(PayFlowMode.MEMBERSHIP)
          }
          .doAfterSuccess {
            // The profile is refreshed only after the success handlers above have cleared the
            // product and shown the done state.
            launchInCoroutineScope { me.fetchMe() }
          }
          .catchErrors {
            tracking.supportTracker.trackMembershipSignUpFailed(product)
          }
          .catchErrors { error ->
            error.message?.let { view?.showModeWithMessage(PayFlowMode.MEMBERSHIP, it) } ?: view?.showMode(PayFlowMode.MEMBERSHIP)
          }
          .request()
    }
  }

  private fun createMembership(
      product: MembershipPlan,
      clientSecret: String?
  ) {
    // Unlike changeMembership, this passes the client secret. After a card authentication
    // completes, paymentReady calls this again with the secret from the error, provided no plan
    // exists yet.
    membership.subscribeToMembership(product.referenceCode.orEmpty(),
        product.selectedPaymentOption?.uuid, clientSecret)
        .doOnSubscribe { view?.startLoading(PayFlowMode.MEMBERSHIP) }
        .observeOnMainSingle()
        .doOnSuccess {
          tracking.supportTracker.trackSignedUp(it)
          tracking.paymentTracker.trackMembershipChange(it)
        }
        .map { it.plan as MembershipPlan }
        .doOnSuccess {
          this@PaymentScreenPresenter.product.product = Product.None
          view?.showModeDone(PayFlowMode.MEMBERSHIP)
        }
        .doAfterSuccess {
          launchInCoroutineScope { me.fetchMe() }
        }
        .catchErrors {
          tracking.supportTracker.trackMembershipSignUpFailed(product)
        }
        .catchErrors { error ->
          if (error is CardAuthenticationError) {
            trackPurchase(error.paymentMethodId)
            stripeFlow.confirmWithPaymentMethod(
                error.clientSecret,
                error.paymentMethodId) { result ->
              handlePaymentResult(result, PayFlowMode.MEMBERSHIP, error.clientSecret)
            }
          } else {
            error.message?.let { view?.showModeWithMessage(PayFlowMode.MEMBERSHIP, it) } ?: view?.showMode(PayFlowMode.MEMBERSHIP)
          }
        }
        .request()
  }

  // A group booking or a vehicle added to the ride first takes the co-riders' emails, then goes on to the checkout (onEmailsConfirmed).
  private fun showFreeCheckout() {
    // Submit stays disabled while the co-riders' step is on screen.
    view?.setSubmitEnabled(false)
    view?.show(CoriderContract.createFragment())
  }

  private fun showCongratsDialog(duration: Long) {
    // Once the animation loads, the congratulations event is tracked with the first rental, if
    // any, and then the dialog is shown. Its OK button does nothing beyond closing the dialog.
    settings.loadAnimation(R.raw.free_ride_congrats)
        .observeOnMainSingle()
        .doOnSuccess {
          tracking.walletTracker.trackCompletedFunnelEvent(DialogEvent.CONGRATS,
              rentals.rentals.firstOrNull(), funnelOf(product))
          view?.showImageTwoButtonDialogWithDefaults(imageUrl = it,
              title = strings.get(R.string.payment_freeride_congrats_title),
              body = strings.getString(R.string.payment_freeride_congrats_msg, duration.toString()),
              positiveLabel = strings.get(R.string.dialog_button_ok),
              onPositive = {})
        }
        .request()
  }

  private fun checkUserAndRoute(checkUser: Boolean = false) {
    if (checkUser) {
      // doOnEvent fires on both success and error, so routing with the cached user runs even when
      // the fetch fails.
      user.fetchUserSingle()
          .observeOnMainSingle()
          .doOnEvent { _, _ -> checkUserAndRoute() }
          .request()
    } else {
      val currentUser = user.getUser()
      if (currentUser != null) {
        // The order matters: verification comes first, then the multi-vehicle exit, then the
        // co-riders' step for open rentals or several vehicles. For example, a verified user
        // booking 2 vehicles with no usable membership and no open rentals reaches the second
        // showFreeCheckout.
        when {
          needsPhoneVerification(currentUser) ->
            view?.show(AddPhoneScreens.newInstance(currentUser.phone.orEmpty()))
          isMultiVehicleBooking() -> {
            highWaterMark.updateMaximum(2)
            view?.finishWithResult(highWaterMark.maximum)
          }
          product.isBooking && !rentals.areAllRentalsEnded() -> showFreeCheckout()
          product.booking?.numberOfVehicles.intOrZero() > 1 -> showFreeCheckout()
          else -> refreshPaymentState()
        }
      } else {
        // With no cached user, the user starts at the get-started screen.
        view?.show(GetStartedScreen.createView())
      }
    }
  }

  private fun handleProduct(checkFreeRide: Boolean) {
    when (val product = product.product) {
      is FreeRide -> {
        // The free ride is cleared and handed back with result 6 and its referral code. The early
        // return skips the confirmation view.
        this.product.product = Product.None
        view?.finishWithResult(6, Extras(mapOf("REFERRAL_CODE" to product.referralCode)))
        return
      }
      is Booking -> {
        membership.getMembership()?.takeIf {
          this.product.isMembershipUsable
        }?.let {
          // The booking is tied to the current membership only when the membership is usable.
          product.membershipId = it.id
        }
        if (product.canUseFreeRide) {
          // The confirmation view below is shown without waiting for the free ride to resolve.
          referral.resolveFreeRide()
              .observeOnMainSingle()
              .doOnSuccess {
                view?.showFreeTime(
                    it.duration,
                    it.noOfVehicles?.takeUnless { count -> count >= product.numberOfVehicles })
                if (checkFreeRide) {
                  showCongratsDialog(it.duration)
                }
              }
              .request()
        }
      }
    }
    view?.show(PaymentConfirmationModule.createView())
  }

  private fun trackPurchase(paymentIntentId: String?) {
    // The city comes from the booking's hub, while trackPaymentFailure takes it from the first
    // rental.
    tracking.purchaseTracker.onCardAuthenticationRequired(
        funnel = funnelOf(product),
        city = product.booking?.hub?.city,
        cardAction = PaymentEvent.PURCHASE,
        paymentIntentId = paymentIntentId)
  }

  private fun trackPaymentFailure(resultType: Outcome, message: String? = null) {
    // Records every authentication outcome, including Outcome.SUCCEEDED, with the first rental's
    // hub city when a rental exists.
    tracking.purchaseTracker.onCardAuthenticationResult(
        funnel = funnelOf(product),
        city = rentals.rentals.firstOrNull()?.hub?.city,
        resultType = resultType,
        message = message)
  }
}
