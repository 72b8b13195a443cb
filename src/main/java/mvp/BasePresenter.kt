/*
 * Presenter base that adds cache clearing and API-error tracking to BasePresenter2. clear() resets
 * the parent, then the user repository's caches, then notifies the optional view listener.
 * handleError reports to analytics before the inherited handling.
 */
package mvp

import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import analytics.FormField
import app.core2.ActivityContext
import app.core2.BasePresenter2
import app.core2.MvpView
import app.core2.ViewListener
import app.network.errors.ErrorHandling
import org.koin.core.component.inject

abstract class BasePresenter<V, VL, PL> : BasePresenter2<V, VL, PL>()
    where V : MvpView<*, *>, VL : ActivityContext {

    /**
     * Despite its name, this holds the analytics trackers and is used only to report API errors.
     */
    private val errorHandler by inject<AnalyticsTrackers>()
    private val screenStore by inject<UserRepository>()

    fun clear(view: ViewListener?) {
        super.clear()
        screenStore.clearCaches()
        view?.onEvent()
    }

    open fun validateElement(element: FormField) {}

    // Tracks network errors before the default handling.
    override fun handleError(error: Throwable, update: ((Throwable) -> Unit)?) {
        ErrorHandling.handle(error) {
            errorHandler.accountTracker.trackApiError(it.message, it.statusCode)
        }
        super.handleError(error, update)
    }

}
