/*
 * Extensions that turn nullable values into Rx sources, move delivery to the Android main thread,
 * build NotFoundError failures and subscribe without handling results. The subscribeInto helpers
 * build on request(): each can first clear a CompositeDisposable, then subscribes and adds the new
 * Disposable so its owner can dispose it later.
 */
package app.rx

import bike.donkey.core.android.networking.errors.NotFoundError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

// Subscribes while ignoring every emission, the completion and any error.
fun <T : Any> Observable<T>.request(): Disposable =
    subscribe({}, {}, {})

/**
 * Because an error handler is supplied, even an empty one, errors stop here and are not passed to
 * the global RxJavaPlugins handler.
 */
fun <T : Any> Maybe<T>.request(): Disposable =
    subscribe({}, {}, {})

fun Completable.request(): Disposable =
    subscribe({}, {})

// Runs the mapper as a side effect for items that match the condition and passes every item on unchanged.
fun <T : Any> Single<T>.peekWhen(condition: (T) -> Boolean, mapper: (T) -> Unit): Single<T> =
    map { it.also { if (condition(it)) mapper(it) } }

fun <T : Any> Single<T>.toCompletable(): Completable =
    Completable.fromSingle(this)

fun Completable.observeOnMainCompletable(): Completable =
    observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Observable<T>.observeOnMainObservable(): Observable<T> =
    observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.observeOnMainSingle(): Single<T> =
    observeOn(AndroidSchedulers.mainThread())

/**
 * A null receiver gives a stream that emits no item and fails at once with NullPointerException,
 * rather than an empty stream.
 */
fun <T : Any> T?.toObservableOrError(): Observable<T> =
    this?.let { Observable.just(it) } ?: Observable.error(NullPointerException())

fun <T : Any> T?.toSingleOrError(): Single<T> =
    this?.let { Single.just(it) } ?: Single.error(NullPointerException())

/**
 * A null Completable is replaced by one that fails with NotFoundError.
 */
fun Completable?.orNotFound(): Completable =
    this ?: notFoundCompletable()

fun notFoundCompletable(): Completable =
    Completable.error(NotFoundError())

fun <T : Any> notFoundSingle(): Single<T> =
    Single.error(NotFoundError())

/**
 * When the timer fires on the main thread after duration units, takeUntil completes the stream and
 * disposes the upstream.
 */
fun <T : Any> Observable<T>.takeUntilTimeout(duration: Long, unit: TimeUnit): Observable<T> =
    takeUntil(Observable.timer(duration, unit, AndroidSchedulers.mainThread()))

// Clears the container before subscribing when only the new subscription should be kept.
fun Completable.subscribeIntoCompletable(disposable: CompositeDisposable, onlyFresh: Boolean): Disposable {
    // clear() disposes every subscription already held but leaves the container usable, so the add
    // below still takes effect.
    if (onlyFresh) disposable.clear()
    return request().also { disposable.add(it) }
}

fun <T : Any> Observable<T>.subscribeIntoObservable(disposable: CompositeDisposable, onlyFresh: Boolean = false): Disposable {
    if (onlyFresh) disposable.clear()
    return request().also { disposable.add(it) }
}

fun <T : Any> Single<T>.subscribeIntoSingle(disposable: CompositeDisposable, onlyFresh: Boolean = false): Disposable {
    if (onlyFresh) disposable.clear()
    return request().also { disposable.add(it) }
}

fun <T : Any> Maybe<T>.subscribeIntoMaybe(disposable: CompositeDisposable, onlyFresh: Boolean): Disposable {
    if (onlyFresh) disposable.clear()
    return request().also { disposable.add(it) }
}

/**
 * subscribeIntoSingle resolves its request() call to this overload.
 */
fun <T : Any> Single<T>.request(): Disposable =
    subscribe({}, {})
