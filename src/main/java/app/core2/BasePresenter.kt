package app.core2

import androidx.lifecycle.ViewModel
import app.rental.RentalAction
import org.koin.core.component.KoinComponent
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base class for presenters.
 */
abstract class BasePresenter<V : NotificationShower<*>> : ViewModel(), KoinComponent {

    private var view: V? = null
    private val disposables = CompositeDisposable()

    /**
     * The view is held until detachView, which the notification service calls in onDestroy.
     */
    fun attachView(view: V) {
        this.view = view
    }

    /**
     * Clears the subscriptions.
     */
    open fun clearDisposables() {
        disposables.clear()
    }

    fun detachView() {
        view = null
    }

    /**
     * Gets the view.
     */
    protected fun getView() = view

    /**
     * Called once the presenter has been attached to its view.
     */
    open fun onViewReady() {}

    /**
     * Called when Service dispatched actions
     */
    open fun onCommand(command: RentalAction?) = Unit

    /**
     * overrides onCleared
     */
    final override fun onCleared() {
        // Final, so subclasses cannot skip disposing; subscriptions end before the base ViewModel
        // clears.
        disposables.dispose()
        super.onCleared()
    }
}
