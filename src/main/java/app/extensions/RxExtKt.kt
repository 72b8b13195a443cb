/*
 * RxJava 3 helpers for a first-item timeout, wrapping nullables, error side effects and
 * subscriptions whose empty callbacks discard items and errors.
 */
package app.extensions

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

inline fun <T : Any> Observable<T>.withTimeoutFallback(
    time: Long,
    unit: TimeUnit,
    scheduler: Scheduler
): Observable<T> {
    // The delayed completion acts as the first-item timeout: with no item within time, the stream
    // fails with TimeoutException, and later items never time out.
    val timeoutObservable = Observable.empty<Any>()
        .delay(time, unit, scheduler)

    return this.timeout(timeoutObservable) { Observable.never<Any>() }
}

fun <T : Any> T?.justOrEmpty(): Observable<T> =
    if (this == null) Observable.empty() else Observable.just(this)

fun <T : Any> Maybe<T>.doOnErrorSingle(action: (Throwable) -> Unit): Maybe<T> =
    doOnError(action)

fun <T : Any> Observable<T>.doOnErrorObservable(action: (Throwable) -> Unit): Observable<T> =
    doOnError(action)

inline fun <T: Any> Maybe<T>.subscribeSingle(): Disposable = subscribe({}, {}, {})

inline fun <T : Any> Observable<T>.subscribeObservable(): Disposable = subscribe({}, {}, {})

inline fun <T : Any> Observable<T>.subscribeInto(
    disposable: CompositeDisposable,
    onlyFresh: Boolean = false,
): Disposable {
    if (onlyFresh) {
        // clear disposes every earlier subscription in the container, so only the new one stays
        // active.
        disposable.clear()
    }
    return subscribe({}, {}, {}).also { disposable.add(it) }
}
