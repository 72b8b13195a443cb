/*
 * Gives view models a view reference, Rx subscription tracking and two coroutine scopes. A view
 * attaches with attachView and leaves with detachView, which also closes resourceHolder; the open
 * lifecycle hooks do nothing unless overridden. Rx streams started through request all go into one
 * CompositeDisposable. Work launched through runFlow or launchInCoroutineScope runs in an injected
 * CloseableScope, and clearResources acts on both. onCleared closes the scope and disposes the
 * subscriptions, while jobs from the viewModelScope helpers end with the ViewModel's own scope.
 */
package app.core2

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.CloseableScope
import app.network.result.CallResult
import app.rx.subscribeIntoCompletable
import app.rx.subscribeIntoMaybe
import app.rx.subscribeIntoObservable
import app.rx.subscribeIntoSingle
import app.time.TimeoutTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/**
 * Base class for view models.
 */
abstract class BaseViewModel<V : MvpView<*, *>> : ViewModel(), ReferralService<V>,
    KoinComponent {

    /**
     * Null between detachView and the next attachView, so callers must handle a missing view.
     */
    protected var view: V? = null
    private val disposables = CompositeDisposable()
    /**
     * Resolved through Koin on the first read of scope, not at construction.
     */
    private val scopeLazy = inject<CloseableScope>()
    @JvmField
    protected var resourceHolder = TimeoutTimer()
    /**
     * Starts true; only markLoaded sets it false, and nothing here sets it back.
     */
    private var firstLoad = true

    fun attachView(view: V) {
        this.view = view
    }

    open fun onInit() = Unit

    open fun onCreate(state: Bundle?) = Unit

    open fun onViewBound(view: BaseView?) = Unit

    open fun onResumed() = Unit

    open fun onPaused() = Unit

    /**
     * Cancels the running work of the scope and clears the subscriptions.
     */
    open fun clearResources() {
        scope.cancelChildren()
        // clear disposes the current subscriptions but still accepts new ones, whereas dispose in
        // onCleared makes later additions be disposed at once.
        disposables.clear()
    }

    open fun markLoaded() {
        firstLoad = false
    }

    open fun onViewAttached() = Unit

    open fun onDetached() = Unit

    /**
     * Called when being cleared.
     */
    open fun clear() = Unit

    protected abstract fun handleError(error: Throwable, update: ((Throwable) -> Unit)?)

    /**
     * Returns false when the error was passed on to the update callback.
     */
    protected fun handleErrorWithFlag(error: Throwable): Boolean {
        // The flag changes only if handleError calls update synchronously: an implementation that
        // forwards the error to update returns false, and one that never calls it returns true.
        var flag = true
        handleError(error) {
            flag = false
        }
        return flag
    }

    open fun saveStateInto(into: Bundle) = Unit

    fun detachView() {
        view = null
        // resourceHolder is closed on every detach, while the view model itself may live on until
        // a later attachView.
        resourceHolder.close()
    }

    /**
     * overrides onCleared
     */
    override fun onCleared() {
        super.onCleared()
        // clear runs before the scope is closed and the subscriptions are disposed, so a
        // subclass's clear can still reach them.
        clear()
        // Reading scope here resolves it through Koin even if nothing used it before.
        scope.close()
        disposables.dispose()
    }

    fun getResourceHolder() = resourceHolder

    protected fun isFirstLoad(): Boolean = firstLoad

    protected val scope: CloseableScope
        get() = scopeLazy.value

    protected val currentView: V?
        get() = view

    /**
     * runSingle discards the Job, while runAsyncSingle returns it so the caller can cancel or
     * join. Both run in viewModelScope, which clearResources does not touch.
     */
    protected fun runSingle(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            block()
        }
    }

    protected fun runAsyncSingle(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
        block()
    }

    protected fun runFlow(block: suspend CoroutineScope.() -> Unit) {
        // Launched in the injected scope that clearResources and onCleared act on, unlike
        // viewModelScope.
        scope.launch {
            block()
        }
    }

    /** Launches the block in the injected scope and returns its job. */
    protected fun launchInCoroutineScope(block: suspend CoroutineScope.() -> Unit) = scope.launch {
        block()
    }

    /**
     * The block starts at once in viewModelScope, and the delay runs in the caller alongside it,
     * so byMillis is a minimum wait for the result, not a postponed start. With byMillis 500, a
     * 200 ms block returns after about 500 ms and a 700 ms block after about 700 ms.
     */
    protected suspend fun <T> delayedCall(
        byMillis: Long,
        block: suspend CoroutineScope.() -> T
    ) = viewModelScope.async {
        block()
    }.apply {
        delay(byMillis)
    }.await()


    protected fun Completable.handleCompletableError(update: ((Throwable) -> Unit)?): Completable =
        doOnError {
            handleError(it, update)
        }

    protected fun <T : Any> Single<T>.catchErrors(update: ((Throwable) -> Unit)? = null): Single<T> =
        doOnError {
            handleError(it, update)
        }

    /**
     * Returns the same CallResult for chaining; only Fail results reach handleError.
     */
    protected fun <D> CallResult<D>.handleCallError(block: ((Throwable) -> Unit)?) =
        also { callResult ->
            if (callResult is CallResult.Fail) {
                handleError(callResult.error, block)
            }
        }


    /**
     * All four request overloads subscribe into the shared disposables, so clearResources and
     * onCleared end them; onlyFresh is passed through unchanged.
     */
    protected fun Completable.request(onlyFresh: Boolean = false) =
        subscribeIntoCompletable(disposables, onlyFresh)

    protected fun <T : Any> Maybe<T>.request(onlyFresh: Boolean = false) =
        subscribeIntoMaybe(disposables, onlyFresh)

    protected fun <T : Any> Observable<T>.request(onlyFresh: Boolean = false) =
        subscribeIntoObservable(disposables, onlyFresh)

    protected fun <T : Any> Single<T>.request(onlyFresh: Boolean = false) =
        subscribeIntoSingle(disposables, onlyFresh)
}
