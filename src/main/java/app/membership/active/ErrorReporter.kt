/*
 * Reports a Throwable to the presenter's view as a generic error dialog.
 */
package app.membership.active

import app.dialogs.showGenericErrorDialog

internal class ErrorReporter(private val presenter: MembershipPlanPresenter) : kotlin.Function1<Throwable, Unit> {
    /**
     * When the view is null, no dialog is shown.
     */
    override operator fun invoke(p1: Throwable): Unit = presenter.view?.showGenericErrorDialog(p1.message) ?: Unit
}
