/*
 * View model for a screen where the user adds or changes a phone number. onPhoneInputChanged seeds
 * the state from an existing number. The two change handlers update the prefix or digits and
 * recompute validity. startSubmit hands valid input to submitPhone, which requests a verification
 * code and reports the outcome only through state updates. Field edits also go through a shared
 * flow so that each field's first edit is tracked once.
 */
package app.profile

import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.DialogEvent
import analytics.FormField
import analytics.FunnelSource
import androidx.lifecycle.viewModelScope
import app.flow.collectIn
import app.rental4.PhoneVerifier
import app.view.ext.orNotAvailable
import viewmodel.BaseViewModel
import bike.donkey.core.android.networking.errors.StablesError
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import countrycodes.countryCallingCodes
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

internal class AddPhoneViewModel(
    private val phone: PhoneVerifier,
    private val tracking: AnalyticsTrackers
) : BaseViewModel<PhoneChangeUiModel>(PhoneChangeUiModel()) {

    /**
     * Reused by every isValidNumber call, so it holds the last checked input; submitPhone formats
     * it for the invalid-number error.
     */
    private val parsedNumber = PhoneNumber()
    /**
     * The extra buffer lets tryEmit from the change handlers succeed without suspending while a
     * collector is still busy.
     */
    private val inputEvents: MutableSharedFlow<FormField> = MutableSharedFlow(extraBufferCapacity = 2)

    init {
        // Each form field is tracked only on its first change
        inputEvents.filter { it === FormField.PHONE_COUNTRY }.take(1).collectIn(viewModelScope) {
            tracking.accountTracker.trackStartedEditing(FunnelSource.ACCOUNT, AnalyticsView.ADD_PHONE, it)
        }
        inputEvents.filter { it === FormField.PHONE_NUMBER }.take(1).collectIn(viewModelScope) {
            tracking.accountTracker.trackStartedEditing(FunnelSource.ACCOUNT, AnalyticsView.ADD_PHONE, it)
        }
    }

    /**
     * Validate the inputted phone number.
     */
    private fun isValidNumber(prefix: String, phoneNumber: String): Boolean {
        // Any exception becomes false. For example, empty or non-numeric phone text makes toLong
        // throw.
        return runCatching {
            parsedNumber.setCountryCode(countryCallingCodes().codeFor(prefix, "").toInt())
            parsedNumber.setNationalNumber(phoneNumber.toLong())
            phone.isValidNumber(parsedNumber)
        }.getOrElse { false }
    }

    private suspend fun submitPhone(): Result<Unit> {
        val state = state.value
        // If codeFor returns 49 and the digits are 1701234567, this builds +491701234567.
        val phoneNumber = "+${countryCallingCodes().codeFor(state.prefix, "")}${state.phoneNumber}"

        // Compared with the raw number given to onPhoneInputChanged; a match flags isSameNumber
        // and fails without any network call.
        if (phoneNumber == state.userPhoneNumber) {
            this.state.update { it.copy(isSameNumber = true) }
            return Result.failure(IllegalStateException())
        }

        // Clears the previous error so that only this attempt's outcome is shown.
        this.state.update { it.copy(isLoading = true, error = null) }

        phone.cachePhone(phoneNumber)
        // Waits for the SMS retriever to start before the code is requested, so it is running when
        // the request goes out.
        phone.awaitSmsRetrieverStart()

        return runCatching {
            phone.requestCode(phoneNumber).await()
        }.onFailure {
            val error = when {
                // Only a StablesError with exactly this message maps to InvalidNumberError; every
                // other failure becomes GenericError with its message or a not-available fallback.
                it is StablesError && it.message == "Invalid phone number" -> {
                    tracking.insuranceTracker
                        .trackReferralEventWithView(DialogEvent.HOLD_YOUR_HORSES, AnalyticsView.ADD_PHONE)
                    PhoneChangeUiModel.PhoneChangeError.InvalidNumberError(phone.formatNumber(parsedNumber))
                }
                else -> {
                    PhoneChangeUiModel.PhoneChangeError.GenericError(it.message.orNotAvailable())
                }
            }
            this.state.update { it.copy(isLoading = false, error = error) }
        }.onSuccess {
            this.state.update { it.copy(isLoading = false, error = null, isSuccess = true) }
        }
    }

    fun onSignInClick() {
        tracking.insuranceTracker.trackAccountEventWithView(ButtonClick.SIGN_IN, AnalyticsView.ADD_PHONE)
    }

    fun onCountryCodeChanged(prefix: String) {
        // Emitted on every change, but each collector in init takes only the first matching event.
        inputEvents.tryEmit(FormField.PHONE_COUNTRY)
        state.update { state ->
            state.copy(
                prefix = prefix,
                isValid = isValidNumber(prefix = prefix, phoneNumber = state.phoneNumber),
                error = null,
                isSameNumber = false
            )
        }
    }

    fun onPhoneInputChanged(phoneNumber: String) {
        // Sends this view event on every call.
        tracking.settingsTracker.showAddPhoneNumberView(funnel = FunnelSource.ACCOUNT, booking = null)

        val regions = phone.getRegions()
        val usersPhoneNumber = phone.parsePhoneNumber(phoneNumber)

        // Falls back to the device region when the number doesn't parse, has no country code, or
        // its code has no region index.
        val selectedRegionIndex = usersPhoneNumber?.countryCode?.let { phone.getRegionIndexForCode(it) }
            ?: phone.getDeviceRegionIndex()

        val selectedRegion: String = regions[selectedRegionIndex]

        val number = usersPhoneNumber?.nationalNumber?.toString().orEmpty()

        state.update {
            // Builds a new model rather than copying, so loading, error, success and same-number
            // flags return to their defaults; isChangingPhone is true only when a non-blank
            // existing number was given.
            PhoneChangeUiModel(
                prefix = selectedRegion,
                countryCodes = regions.toList(),
                userPhoneNumber = phoneNumber,
                phoneNumber = number,
                isValid = isValidNumber(prefix = selectedRegion, phoneNumber = number),
                isChangingPhone = phoneNumber.isNotBlank(),
            )
        }
    }

    fun onPhoneNumberChanged(phoneNumber: String) {
        inputEvents.tryEmit(FormField.PHONE_NUMBER)
        state.update { state ->
            state.copy(
                phoneNumber = phoneNumber,
                isValid = isValidNumber(prefix = state.prefix, phoneNumber = phoneNumber),
                error = null,
                isSameNumber = false
            )
        }
    }

    fun startSubmit(): Job = viewModelScope.launch {
        tracking.bikeTracker.trackContinue(FunnelSource.ACCOUNT, AnalyticsView.ADD_PHONE)
        // The continue event is tracked even when the input is invalid, but nothing is submitted.
        if (!currentState.value.isValid) return@launch
        // The returned Result is ignored; the UI learns the outcome from the state.
        submitPhone()
    }
}
