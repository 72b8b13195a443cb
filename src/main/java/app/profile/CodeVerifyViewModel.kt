/*
 * Runs a phone verification screen. restoreSavedCode loads the cached phone number and registers
 * this object as the code listener, sendCode asks for a new SMS, and submitCode verifies a code
 * once it reaches six characters. Every step replaces a single MutableStateFlow through update and
 * copy, and the UI reads it through uiState. The listener set in restoreSavedCode is removed in
 * onCleared.
 */
package app.profile

import app.rental4.PhoneVerifier
import analytics.AnalyticsTrackers
import analytics.FunnelSource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import resources.StringResolver
import com.cyvizo.bike.android.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

class CodeVerifyViewModel(
    private val phone: PhoneVerifier,
    private val strings: StringResolver,
    private val tracking: AnalyticsTrackers,
) : ViewModel(), PhoneVerifier.CodeListener {

    private val mutableState = MutableStateFlow(VerifyPhoneUiModel())
    val uiState: StateFlow<VerifyPhoneUiModel> = mutableState.asStateFlow()

    fun restoreSavedCode() {
        tracking.settingsTracker.showVerifyPhoneNumberView(FunnelSource.ACCOUNT, null)
        phone.setCodeListener(this)
        // Builds a new model instead of copying, so any earlier code, status or message is reset.
        // A null cached phone becomes an empty string.
        mutableState.update {
            VerifyPhoneUiModel(
                phoneNumber = phone.cachedPhone.orEmpty(),
            )
        }
        // A code that arrived before the listener was set is replayed through onCodeReceived, so
        // the same IDLE check applies to it.
        val recentCode = phone.getRecentCode()
        if (recentCode != null) {
            onCodeReceived(recentCode)
        }
    }

    override fun onCodeReceived(code: String) {
        // Ignored while LOADING, SUCCESS or ERROR, so an incoming code cannot replace one that is
        // being verified.
        if (mutableState.value.status != VerifyPhoneUiModel.Status.IDLE) return
        mutableState.update {
            it.copy(
                code = code,
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        phone.setCodeListener(null)
    }

    fun sendCode() = viewModelScope.launch {
        tracking.bikeTracker.trackRequest(FunnelSource.ACCOUNT)
        phone.onSmsCode(null)
        mutableState.update {
            it.copy(
                status = VerifyPhoneUiModel.Status.LOADING,
            )
        }
        val result = runCatching {
            // The number is read from state here. runCatching turns the awaited Rx error into a
            // failed result.
            phone.resendCode(mutableState.value.phoneNumber).await()
        }
        if (result.isSuccess) {
            mutableState.update {
                it.copy(
                    status = VerifyPhoneUiModel.Status.IDLE,
                    codeRequested = true,
                )
            }
            // codeRequested stays true for five seconds and then resets. The pause is cancelled
            // along with viewModelScope.
            delay(5_000)
            mutableState.update {
                it.copy(
                    codeRequested = false,
                )
            }
        } else {
            // Uses the generic text when the exception has no message.
            val message = result.exceptionOrNull()?.message
                ?: strings.get(R.string.generic_error_message)
            mutableState.update {
                it.copy(
                    status = VerifyPhoneUiModel.Status.IDLE,
                    message = message,
                )
            }
        }
    }

    fun logout() {
        tracking.bikeTracker.trackEditPhoneNumber(FunnelSource.ACCOUNT)
        phone.onSmsCode(null)
    }

    fun submitCode(code: String) {
        // Only exactly six characters start verification. For example, "12345" updates the field
        // and keeps the current status.
        val isFinished = code.length == 6
        mutableState.update {
            it.copy(
                code = code,
                status = if (isFinished) VerifyPhoneUiModel.Status.LOADING else it.status,
            )
        }

        if (!isFinished) return

        tracking.accountTracker.clear()
        tracking.paymentTracker.trackPhoneNumber(mutableState.value.phoneNumber)
        // The snapshot is taken after the update above, so data.code is the submitted code.
        val data = mutableState.value
        // UNDISPATCHED runs the body on the calling thread up to its first suspension, so the
        // verify call starts before submitCode returns.
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            phone.onSmsCode(null)

            val result = runCatching {
                phone.verifyCode(
                    phoneNumber = data.phoneNumber,
                    code = data.code,
                ).await()
            }

            if (result.isSuccess) {
                mutableState.update {
                    it.copy(
                        status = VerifyPhoneUiModel.Status.SUCCESS,
                        message = strings.get(R.string.phone_validated),
                    )
                }
            } else {
                val message = result.exceptionOrNull()?.message
                    ?: strings.get(R.string.generic_error_message_status)
                mutableState.update {
                    it.copy(
                        status = VerifyPhoneUiModel.Status.ERROR,
                        message = message,
                    )
                }
            }

            // Let it sink
            delay(2_000)

            // After the two-second pause, only a failure resets code, status and message back to
            // IDLE. SUCCESS stays.
            if (result.isFailure) {
                mutableState.update {
                    it.copy(
                        code = "",
                        status = VerifyPhoneUiModel.Status.IDLE,
                        message = "",
                    )
                }
            }
        }
    }
}
