/*
 * Holds the immutable state of one screen, which has a photo page and a main page, together with
 * one-shot events and an optional dialog. A fresh instance starts on the SyveFen page, in the
 * Starting state, with infinite progress shown. Nested sealed types list the possible pages,
 * dialogs and notification outcomes, and getters map a subset of the fields onto
 * WelvetecPhotoModel.
 */
package syvefen

import bike.donkey.core.android.model.Account
import bike.donkey.core.android.model.VehicleType
import bike.donkey.model.SyveFenState
import events.Event
import app.welvetec.WelvetecPhotoModel

/**
 * Every field has a default, so callers build updated state with copy, changing only the fields
 * that differ.
 */
data class SyveFenUiModel(
    val showSteps: Boolean = false,
    val step: Int = 0,
    val stepsCount: Int = 0,
    val welvetecPhotoTitle: String? = null,
    val welvetecPhotoDescription: String? = null,
    val page: Page = Page.SyveFen,
    val showCloseButton: Boolean = true,
    val closeAction: Event<Boolean> = Event(null),
    val showInfiniteProgress: Boolean = true,
    val notificationState: Event<NotificationState> = Event(null),
    val state: SyveFenState = SyveFenState.Starting,
    val vehicleType: VehicleType = VehicleType.DEFAULT,
    val dialog: Dialog? = null,
) : WelvetecPhotoModel {
    sealed interface NotificationState {
        data object Hide : NotificationState
        /**
         * Show carries only the rental id, as an inline value class, while Hide carries no data.
         */
        @JvmInline
        value class Show(val rentalId: Int) : NotificationState
    }

    /**
     * dialog is null while no dialog is open; only EndWithoutConnection, OtherError and
     * ConnectionFailed carry data.
     */
    sealed interface Dialog {
        data class EndWithoutConnection(
            val fees: Account.LostVehicleFee,
            val requestVehiclePinning: Boolean,
        ) : Dialog

        data class OtherError(
            val message: String?
        ) : Dialog

        data object LockTimeout : Dialog
        data object Offline : Dialog
        data object VehicleUnlocked : Dialog
        data class ConnectionFailed(val withVehicle: Boolean) : Dialog
        data object CameraError : Dialog
    }

    /**
     * page defaults to SyveFen, so the WelvetecPhoto page appears only after a copy sets it.
     */
    sealed interface Page {
        data object WelvetecPhoto : Page
        data object SyveFen : Page
    }

    /**
     * These overrides expose the welvetec photo fields through WelvetecPhotoModel, so renaming a
     * field here must keep its mapping.
     */
    override val description: String?
        get() = welvetecPhotoDescription
    override val title: String?
        get() = welvetecPhotoTitle
    /**
     * stepCount and currentStep pass stepsCount and step through unchanged, so step 2 of 4 reports
     * currentStep 2 and stepCount 4.
     */
    override val stepCount: Int
        get() = stepsCount
    /**
     * isLoading reports showSteps rather than showInfiniteProgress, so WelvetecPhotoModel's
     * loading state follows whether the steps are shown.
     */
    override val isLoading: Boolean
        get() = showSteps
    override val currentStep: Int
        get() = step
}
