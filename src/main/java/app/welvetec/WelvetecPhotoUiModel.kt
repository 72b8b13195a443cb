/*
 * Immutable page state: the title and description fields back the WelvetecPhotoModel properties,
 * while closeAction and dialog carry one-off screen requests.
 */
package app.welvetec

import events.Event
import syvefen.SyveFenUiModel

/**
 * The state of the welvetec photo page
 */
data class WelvetecPhotoUiModel(
    val welvetecPhotoTitle: String? = null,
    val welvetecPhotoDescription: String? = null,
    val closeAction: Event<Boolean> = Event(null),
    val dialog: SyveFenUiModel.Dialog.CameraError? = null
) : WelvetecPhotoModel {
    override val title: String?
        get() = welvetecPhotoTitle
    override val description: String?
        get() = welvetecPhotoDescription
    /**
     * These fixed values keep the header's step indicator hidden.
     */
    override val isLoading: Boolean = false
    override val currentStep: Int = 0
    override val stepCount: Int = 0
}
