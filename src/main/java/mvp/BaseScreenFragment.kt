/*
 * On each view bind, clears the user repository's caches and then calls the view's onBound. API
 * errors are reported to analytics before the base error handling runs.
 */
package mvp

import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import app.core2.BaseView
import app.core2.ErrorHandlingFragment
import app.core2.MvpView
import app.network.errors.NetworkErrorHandler
import org.koin.core.component.inject

abstract class BaseScreenFragment<V : MvpView<*, *>> : ErrorHandlingFragment<V>() {
    private val analytics: AnalyticsTrackers by inject()
    private val settings: UserRepository by inject()

    override fun onViewBound(viewBinding: BaseView?) {
        super.onViewBound(viewBinding)
        // Caches are cleared before onBound, so repository reads made there start fresh.
        settings.clearCaches()
        viewBinding?.onBound()
    }

    protected override fun handleError(error: Throwable, update: ((Throwable) -> Unit)?) {
        // Logs the message and status code to the account tracker; the error then still reaches
        // super.handleError with the same update callback.
        NetworkErrorHandler.handleNetworkError(error) { error ->
            analytics.accountTracker.trackApiError(error.message, error.statusCode)
        }
        super.handleError(error, update)
    }
}
