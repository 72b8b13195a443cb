/*
 * Error handler that ignores the throwable and dismisses the presenter's current view state, if
 * there is one.
 */
package app.rental2

internal class DismissOnCancel(
    private val presenter: RentalPresenter
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.viewState?.dismiss()
    }
}
