/*
 * Holds the page state for one rental. On creation it loads booking-specific labels. A capture
 * hands the photo to the scheduler and then requests a close, or it shows a camera-error dialog.
 * The remaining methods set the close flag or clear the dialog.
 */
package app.welvetec

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.camera.PhotoCaptureSource
import events.Event
import logging.Logger
import app.rental4.RentalRepository
import viewmodel.BaseViewModel
import app.pelnetro.WelvetecPhotoTasks
import bike.donkey.core.android.camera.ActionCancelledException
import syvefen.SyveFenUiModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the welvetec photo page for one rental. It captures a photo and schedules it for the
 * rental.
 */
class WelvetecPhotoViewModel(
    private val rentalId: Int,
    private val camera: PhotoCaptureSource,
    private val welvetecPhotoScheduler: WelvetecPhotoTasks,
    private val rentals: RentalRepository,
) : BaseViewModel<WelvetecPhotoUiModel>(WelvetecPhotoUiModel()) {
    /**
     * The rental is looked up lazily on first use, which is init. When it is null, no labels load
     * and no photo is scheduled.
     */
    private val rental by lazy { rentals.getRental(rentalId) }
    init {
        // Load the standard labels
        val bookingId = rental?.bookingId
        // Without a booking id the labels stay null, and the page shows its string-resource
        // defaults.
        if (bookingId != null) {
            viewModelScope.launch {
                state.update {
                    it.copy(
                        welvetecPhotoTitle = rentals.getWelvetecTitle(bookingId),
                        welvetecPhotoDescription = rentals.getWelvetecMessage(bookingId)
                    )
                }
            }
        }
    }

    fun hideCloseAction() {
        state.update { it.copy(closeAction = Event(false)) }
    }

    fun showCloseAction() {
        state.update { it.copy(closeAction = Event(true)) }
    }

    /**
     * Clears the shown dialog
     */
    fun refreshState() {
        state.update { it.copy(dialog = null) }
    }

    fun takeWelvetecPhoto() {
        viewModelScope.launch {
            // The capture result is destructured into the file and the shot timestamp, and only
            // the file name is handed to the scheduler.
            camera.capturePhoto().onSuccess { (file, shotTimestamp) ->
                rental?.let { rental ->
                    welvetecPhotoScheduler.scheduleWelvetecPhoto(rental, file.name, shotTimestamp)
                }
                // A close is requested after every successful capture, even when there is no
                // rental to schedule for.
                state.update { it.copy(closeAction = Event(true)) }
            }.onFailure { e ->
                if (Logger.isLoggable(Log.ERROR, null)) {
                    Logger.log(Log.ERROR, null, e, "Error when taking welvetec photo")
                }
                // A user cancellation is still logged, but it ends the coroutine here without any
                // dialog.
                if(e is ActionCancelledException) return@launch

                // Every other failure sets the CameraError dialog, which stays set until
                // refreshState clears it.
                state.update {
                    it.copy(
                        dialog = SyveFenUiModel.Dialog.CameraError
                    )
                }
            }
        }
    }
}
