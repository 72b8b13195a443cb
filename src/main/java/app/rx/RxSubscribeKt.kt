/*
 * Kotlin extensions for RxJava 3 that start subscriptions whose results are thrown away,
 * optionally tie them to a CompositeDisposable, and move downstream work onto the Android main
 * thread. Each WithDisposable and WithDisposables form calls subscribeQuietly, which calls
 * subscribeAll.
 */
package app.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

// Subscriptions that ignore every emission and error; the *Disposable(s) and Quietly forms put
// the subscription into the given container.
fun <T : Any> Observable<T>.subscribeAll(): Disposable = subscribe({}, {}, {})
/**
 * The empty error handler keeps failures from reaching RxJavaPlugins as
 * OnErrorNotImplementedException; errors are dropped without notice.
 */
fun <T : Any> Single<T>.subscribeAll(): Disposable = subscribe({}, {})
fun Completable.subscribeAll(): Disposable = subscribe({}, {})

/**
 * CompositeDisposable.add disposes the new subscription at once if the container is already
 * disposed.
 */
fun <T : Any> Observable<T>.subscribeQuietly(disposables: CompositeDisposable): Disposable =
    subscribeAll().also { disposables.add(it) }
fun <T : Any> Single<T>.subscribeQuietly(disposables: CompositeDisposable): Disposable =
    subscribeAll().also { disposables.add(it) }
fun Completable.subscribeQuietly(disposables: CompositeDisposable): Disposable =
    subscribeAll().also { disposables.add(it) }

fun <T : Any> Observable<T>.subscribeWithDisposable(disposables: CompositeDisposable): Disposable =
    subscribeQuietly(disposables)
fun <T : Any> Single<T>.subscribeWithDisposable(disposables: CompositeDisposable): Disposable =
    subscribeQuietly(disposables)
fun <T : Any> Observable<T>.subscribeWithDisposables(disposables: CompositeDisposable): Disposable =
    subscribeQuietly(disposables)
fun <T : Any> Single<T>.subscribeWithDisposables(disposables: CompositeDisposable): Disposable =
    subscribeQuietly(disposables)

/** Observes on [scheduler] and subscribes, ignoring the result. */
fun <T : Any> Single<T>.subscribeWith(scheduler: Scheduler): Disposable = observeOn(scheduler).subscribeAll()

/**
 * Only the operators after this one run on the main thread; the source's subscription and upstream
 * work stay where they were.
 */
fun <T : Any> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
fun <T : Any> Single<T>.observeOnMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())
fun <T : Any> Maybe<T>.observeOnMain(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())
fun Completable.observeOnMain(): Completable = observeOn(AndroidSchedulers.mainThread())

/**
 * Single.just takes a value that has already been computed. The receiver cannot be null because T
 * is bounded by Any.
 */
fun <T : Any> T.toSingle(): Single<T> = Single.just(this)
