/*
 * Drives the add-phone screen: on creation it either reuses a phone cached with a recent code or
 * prefills the picker and number field from the first available source, then keeps the inherited
 * PhoneNumber in step with each text and country edit. Submitting a possible number caches it,
 * starts the SMS retriever and requests a code through an Rx chain. Success hands the number to
 * the callbacks, and a failure becomes a sign-in prompt or an error dialog. Analytics fire on
 * resume, on the first edit of each field and on submit. View and callbacks may be absent, so
 * calls on them are null-safe.
 */
package app.phone.fragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.DialogEvent
import analytics.FormField
import analytics.funnelOf
import android.os.Bundle
import app.dialogs.showConfirmDialog
import app.phone.fragment.AddPhoneScreens.AddPhoneBase
import app.phone.fragment.AddPhoneScreens.AddPhoneCallbacks
import app.phone.fragment.AddPhoneScreens.AddPhoneView
import app.rental4.DeepLinkHandler
import app.rental4.PhoneVerifier
import app.rental4.ProductState
import app.rental4.UserRepository
import bike.donkey.core.android.networking.errors.StablesError
import bike.donkey.core.android.networking.errors.TooManyAttemptsError
import checks.isNotNull
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import formatting.callingCodeFilter
import formatting.countryCodeFilter
import formatting.phoneDigitsFilter
import resources.StringResolver

/**
 * The presenter will resolve the phone number we want to display from these sources (in this order) :
 * 1. The passed in `prefilledNumber` in the constructor
 * 2. user.userForSdk?.phone
 * 3. The deeplinkHandler's stored identity
 */
class AddPhonePresenter(
        private val prefilledNumber: String?,
        private val phone: PhoneVerifier,
        private val user: UserRepository,
        private val product: ProductState,
        private val deeplink: DeepLinkHandler,
        private val strings: StringResolver,
        private val tracking: AnalyticsTrackers,
        phoneNumber: PhoneNumber
) : AddPhoneBase(phoneNumber) {

    /**
     * One-shot flags, so each field's started-editing event is tracked once per presenter
     * instance.
     */
    private var phoneTrackingPending = true
    private var countryTrackingPending = true

    /**
     * Looked up again on every access and may be null, so callers use ?. on it.
     */
    private val callbacks get() = getViewListener()

    /**
     * Fallback order is the constructor value, then the current user's phone, then the deep-link
     * preference; with none of them it yields an empty string.
     */
    private fun resolvePrefilledNumber(): String {
        return prefilledNumber ?: user.getUser()?.phone
                ?: deeplink.getPhoneNumberFromPreferences()?.phoneNumber.orEmpty()
    }

    /**
     * Caches the number before anything else so that onCreate can restore it if a recent code
     * exists; the network call only starts inside the SMS retriever callback.
     */
    private fun requestCode(number: String) {
        phone.cachePhone(number)
        phone.startSmsRetriever {
            val request = phone.requestCode(number)
                    .doOnSubscribe {
                        callbacks?.hideKeyboard()
                        view?.setProgressVisible()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { view?.setProgressVisible(false) }
                    .doOnComplete {
                        callbacks?.fillPhoneNumber(number)
                    }
            request.handleCompletableError { throwable ->
                if (throwable is StablesError && throwable.code == "Invalid phone number") {
                    tracking.insuranceTracker.trackReferralEventWithView(DialogEvent.HOLD_YOUR_HORSES, AnalyticsView.ADD_PHONE)

                    view?.showConfirmDialog(
                            title = strings.get(R.string.hmm),
                            message = strings.format(R.string.looks_like_you_may_have_an_account, phone.formatNumber(phoneNumber)),
                            primaryButton = strings.get(R.string.sign_in),
                            primaryAction = {
                                tracking.insuranceTracker.trackAccountEventWithView(ButtonClick.SIGN_IN, AnalyticsView.ADD_PHONE)
                                callbacks?.navigateToSignIn()
                            },
                            secondaryAction = {})

                } else {
                    view?.showErrorDialog(throwable.message) {
                        // Even after too many attempts, dismissing the dialog still forwards the
                        // number, so the flow can continue to code entry.
                        if (throwable is TooManyAttemptsError) {
                            callbacks?.fillPhoneNumber(number)
                        }
                    }
                }
            }.request()
        }
    }

    private fun logPhoneSubmit(phone: String) {
        tracking.accountTracker.trackPhoneSubmitted(product.booking, product.funnelOf(), AnalyticsView.ADD_PHONE, phone)
    }

    /**
     * The keyboard stream is subscribed only when callbacks exist and return a non-null
     * Observable; each true emission hides the loading indicator.
     */
    override fun onResumed() {
        super.onResumed()
        tracking.settingsTracker.showAddPhoneNumberView(product.funnelOf(), product.booking)

        callbacks?.observeKeyboardVisibility()
                ?.doOnNext { hidden ->
                    if (hidden) {
                        callbacks?.hideLoading()
                    }
                }?.request()
    }

    override fun onCreate(state: Bundle?) {
        // A cached phone counts only while a recent code is present; otherwise the screen is set
        // up from scratch.
        var cachedPhone = phone.cachedPhone.takeIf { phone.getRecentCode().isNotNull() }
        if (cachedPhone != null) {
            callbacks?.fillPhoneNumber(phoneNumber = cachedPhone)
        }

        if (cachedPhone == null) {
            val phoneNumber = parsePhoneNumber()
            if (phoneNumber != null) {
                deeplink.getPhoneNumberFromPreferences(null)
                // The parsed country code chooses the picker position and the national part fills
                // the text field.
                view?.setCountryPicker(phone.getRegions(), phone.getRegionIndexForCode(phoneNumber.countryCode))
                view?.setPhoneNumber(phoneNumber.nationalNumber.toString())
            }
            if (phoneNumber == null) {
                // Unparseable or empty input falls back to the device's region.
                view?.setCountryPicker(phone.getRegions(), phone.getDeviceRegionIndex())
            }

            // The keyboard is shown after a 50 ms delay and only on the fresh-setup path, not when
            // a cached number was forwarded.
            resourceHolder.scheduleMillis(50L) {
                callbacks?.showKeyboard()
            }
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {

        tracking.bikeTracker.trackContinue(product.funnelOf(), AnalyticsView.ADD_PHONE)

        // With enabled true the number becomes "+" plus country code plus national number, e.g. 1
        // and 5550100 give "+15550100"; with false the picker is shown and any string it returns
        // is logged as the submitted phone.
        phoneNumber.takeIf { enabled }?.let { requestCode("+${it.countryCode}${it.nationalNumber}") }
                ?: run { view?.pickCountryCode(true)?.let { logPhoneSubmit(it) } }
    }

    override fun onPhoneTextChanged(text: String, alreadyShownError: Boolean) {
        if (phoneTrackingPending) {
            phoneTrackingPending = false
            tracking.accountTracker.trackStartedEditing(product.funnelOf(), AnalyticsView.ADD_PHONE, FormField.PHONE_NUMBER)
        }
        // Characters matched by the filter are stripped; if what remains is not a Long, such as
        // empty input, nothing changes, not even the next button.
        phoneDigitsFilter.replace(text, "").toLongOrNull()
                ?.let { digits ->
                    phoneNumber.setNationalNumber(digits)
                    phone.isPossibleNumber(phoneNumber)
                }
                ?.let { isPossible ->
                    // Once an error was shown, keep it in sync with the current input
                    view?.setNextEnabled(isPossible)
                    if (alreadyShownError)
                        view?.pickCountryCode(!isPossible)
                }
    }

    override fun onCountryChanged(pickerValue: String?) {
        if (countryTrackingPending) {
            countryTrackingPending = false
            tracking.accountTracker.trackStartedEditing(product.funnelOf(), AnalyticsView.ADD_PHONE, FormField.PHONE_COUNTRY)
        }
        // Text the calling-code filter leaves must parse as an Int to update the country code;
        // otherwise the previous code stays.
        pickerValue?.let { callingCodeFilter.replace(it, "") }?.toIntOrNull()?.let { phoneNumber.setCountryCode(it) }
        pickerValue?.let { countryCodeFilter.replace(it, "") }?.let { view?.setCountryCode(it) }
    }

    /**
     * Returns null when the verifier cannot parse the resolved string.
     */
    private fun parsePhoneNumber(): PhoneNumber? {
        return phone.parsePhoneNumber(resolvePrefilledNumber())
    }
}
