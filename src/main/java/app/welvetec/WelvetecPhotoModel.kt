package app.welvetec

/**
 * The model used for the welvetec photo page
 */
interface WelvetecPhotoModel {
    /**
     * Null means the page shows its default description.
     */
    val description: String?
    val title: String?
    val stepCount: Int
    val isLoading: Boolean
    /**
     * Passed with stepCount to the header's step display.
     */
    val currentStep: Int
}
