/*
 * Holds the deletion screen's state and runs the delete request on viewModelScope, reporting each
 * step to the analytics trackers. A CannotDeleteAccountError sets the cannotDelete flag, which the
 * screen turns into a dialog, and hideError clears it again. Any other failure goes to the shared
 * ErrorHandler, and success sets isSuccess.
 */
package app.profile

import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import androidx.lifecycle.viewModelScope
import bike.donkey.core.android.networking.errors.CannotDeleteAccountError
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.network.result.CallResult.Fail
import app.network.result.CallResult.Success
import viewmodel.BaseViewModel
import errors.ErrorHandler

class DeleteAccountViewModel(
    private val user: UserRepository,
    private val tracking: AnalyticsTrackers,
    private val errorHandler: ErrorHandler,
) : BaseViewModel<DeleteAccountUiModel>(DeleteAccountUiModel()) {

    fun trackScreenView() {
        tracking.settingsTracker.showDeleteAccountView()
    }

    fun deleteAccount() = viewModelScope.launch {
        tracking.tripTracker.trackAccountDeletionRequested()
        // Failure tracking runs before the result is sorted, so every Fail, including a
        // cannot-delete one, is reported as failed.
        val result = user.deleteUser()
        if (result is Fail) {
            result.error
            tracking.tripTracker.trackDeleteAccountFailed()
        }

        // A "cannot delete" failure only opens its dialog and is not handled further
        when (result) {
            is Fail -> when (result.error) {
                is CannotDeleteAccountError -> {
                    mutableState.update {
                        it.copy(cannotDelete = true)
                    }
                    // Returning null skips the run block below, so this error never reaches
                    // errorHandler; other results pass through unchanged.
                    null
                }

                else -> result
            }

            else -> result
        }?.run {

            if (this is Fail) {
                errorHandler.handle(error)
            }
            if (this is Success) {
                data
                tracking.tripTracker.trackDeleteAccountSucceeded()
                mutableState.update {
                    it.copy(isSuccess = true)
                }
            }
        }
    }

    fun hideError() {
        mutableState.update {
            it.copy(cannotDelete = false)
        }
    }
}
