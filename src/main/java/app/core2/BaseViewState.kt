package app.core2

/**
 * The screen side a presenter drives beside its view: showing an error message and closing.
 */
interface BaseViewState {
    fun showErrorMessage(message: String?)
    fun dismiss()
}
