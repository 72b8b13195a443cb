/*
 * Serves as the presenter base that holds the view listener and presenter listener handed over by
 * the fragment, and clears them on detach. handleError sends upgrade-required errors to the view
 * and unauthorized errors to an UnauthorizedListener, checking the view listener before the view.
 * Every other error goes to the optional update callback.
 */
package app.core2

import bike.donkey.core.android.networking.errors.UnauthorizedError
import bike.donkey.core.android.networking.errors.UpgradeRequiredError

abstract class BasePresenter2<V: MvpView<*, *>, VL: ActivityContext, PL> : BaseViewModel<V>() {
    private var presenterListener: PL? = null
    private var viewListener: VL? = null

    fun setListeners(viewListener: VL?, presenterListener: PL?) {
        this.viewListener = viewListener
        this.presenterListener = presenterListener
    }

    open fun dispatchViewListener() {
        viewListener?.popOrFinish()
    }

    fun clearListeners() {
        viewListener = null
        presenterListener = null
    }

    private fun onUnauthorized(listener: UnauthorizedListener?) {
        listener?.onUnauthorized()
    }

    protected fun getPresenterListener() = presenterListener

    protected fun getViewListener() = viewListener

    override fun handleError(
        error: Throwable,
        update: ((Throwable) -> Unit)?
    ) {
        // The order of the branches matters. An unauthorized error with no UnauthorizedListener,
        // and any error when update is null, falls to the last branch and is passed to update or
        // dropped.
        when {
            error is UpgradeRequiredError -> view?.showUpgradeRequired()
            error is UnauthorizedError && viewListener is UnauthorizedListener -> onUnauthorized(viewListener as? UnauthorizedListener)
            error is UnauthorizedError && view is UnauthorizedListener -> onUnauthorized(view as? UnauthorizedListener)
            else -> { update?.invoke(error) }
        }
    }
}
