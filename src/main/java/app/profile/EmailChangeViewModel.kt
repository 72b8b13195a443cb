/*
 * Drives the email edit screen through one EmailChangeUiModel state. onStartEditing resets the
 * state, and onEmailChanged stores and revalidates each edit. submitEmail sends the typed email to
 * the user repository, moving status through LOADING to SUCCESS or ERROR. It moves briefly to
 * INVALID_FORMATTING instead when nothing changed.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import com.cyvizo.bike.android.R
import resources.StringResolver
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.FormField
import analytics.FunnelSource
import app.flow.collectIn
import app.network.result.CallResult
import app.validation.emailOf
import app.validation.isValidEmail
import viewmodel.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EmailChangeViewModel(
    private val user: UserRepository,
    private val tracking: AnalyticsTrackers,
    private val strings: StringResolver,
) : BaseViewModel<EmailChangeUiModel>(EmailChangeUiModel()) {

    /**
     * One slot of extra buffer lets the non-suspending tryEmit in onEmailChanged hand off an event
     * while the collector is busy.
     */
    private val events = MutableSharedFlow<FormField>(extraBufferCapacity = 1)

    init {
        // take(1) ends collection after the first email event, so started-editing is tracked once
        // per ViewModel, not per keystroke.
        events.filter { it == FormField.EMAIL }.take(1).collectIn(viewModelScope) {
            tracking.accountTracker.trackStartedEditing(FunnelSource.ACCOUNT, AnalyticsView.EDIT_EMAIL, it)
        }
    }

    fun onEmailChanged(email: String) {
        events.tryEmit(FormField.EMAIL)
        state.update { it.copy(email = email, isValid = email.isValidEmail(), errorMessage = null) }
    }

    fun onStartEditing(email: String) {
        tracking.settingsTracker.showEditEmailView(FunnelSource.ACCOUNT)
        state.update {
            // Builds a fresh model rather than copying, so isValid, errorMessage and initialEmail
            // return to their defaults for this email.
            EmailChangeUiModel(
                email = email,
                status = EmailChangeUiModel.EmailChangeStatus.IDLE,
            )
        }
    }

    fun submitEmail() = viewModelScope.launch {
        tracking.tripTracker.trackEmailChangeRequested(FunnelSource.ACCOUNT)
        val newEmail = state.value.email

        if (newEmail.isNotBlank() && newEmail == user.getUser()?.email.orEmpty()) {
            // If the new email is the same as the current email, show an error
            state.update {
                it.copy(
                    status = EmailChangeUiModel.EmailChangeStatus.INVALID_FORMATTING,
                    errorMessage = strings.get(R.string.profile_email_edit_not_changed),
                )
            }
            // The message stays for two seconds, then status returns to IDLE and the message
            // clears.
            delay(2000L)
            state.update {
                it.copy(
                    status = EmailChangeUiModel.EmailChangeStatus.IDLE,
                    errorMessage = null
                )
            }
            return@launch
        }

        // Start loading
        state.update {
            it.copy(
                status = EmailChangeUiModel.EmailChangeStatus.LOADING,
                errorMessage = null
            )
        }

        // A failure's error message is shown directly as errorMessage.
        when (val result = user.updateEmail(newEmail)) {
            is CallResult.Success -> {
                state.update {
                    it.copy(
                        status = EmailChangeUiModel.EmailChangeStatus.SUCCESS,
                        errorMessage = null
                    )
                }
            }

            is CallResult.Fail -> {
                state.update {
                    it.copy(
                        status = EmailChangeUiModel.EmailChangeStatus.ERROR,
                        errorMessage = result.error.message
                    )
                }
            }
        }
    }
}
