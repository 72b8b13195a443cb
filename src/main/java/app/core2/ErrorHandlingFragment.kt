package app.core2

import bike.donkey.core.android.networking.errors.UnauthorizedError
import bike.donkey.core.android.networking.errors.UpgradeRequiredError

/**
 * [BaseViewModel] that can close its screen and handles common network errors.
 *
 * @param V The [MvpView] type.
 */
abstract class ErrorHandlingFragment<V : MvpView<*, *>> : BaseViewModel<V>() {

    /**
     * Closes the current screen.
     */
    open fun closeScreen() {
        // Does nothing while no view is attached.
        view?.popOrFinish()
    }

    /**
     * Shows the upgrade prompt for [UpgradeRequiredError], passes an [UnauthorizedError] to [onViewBound] when the
     * view is a [BaseView], and otherwise hands [error] to [update].
     */
    override fun handleError(error: Throwable, update: ((Throwable) -> Unit)?) {
        when {
            error is UpgradeRequiredError -> view?.showUpgradeRequired()
            // An UnauthorizedError with a view that is not a BaseView falls through to
            // update.
            error is UnauthorizedError && view is BaseView -> onViewBound(view as? BaseView)
            // First match wins; with update null, any other error is dropped.
            update != null -> update.invoke(error)
        }
    }

}
