/*
 * Small RxJava 2 helpers for the Bluetooth lock code. They turn a nullable value into a stream,
 * put a limit on the wait for a stream's first item, attach error side effects, and subscribe
 * without handlers.
 */
package lockdevice

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

// RxJava 2 forms of the app's Rx helpers (app.extensions.RxExtKt), for RxAndroidBle 2.

fun <T : Any> T?.justOrEmpty(): Observable<T> = if (this == null) Observable.empty() else Observable.just(this)

/**
 * The first item must arrive within time on scheduler. If it does not, the delayed empty
 * completes, which counts as a timeout, and the stream fails with a TimeoutException. After the
 * first item, the never() indicator means later items can arrive at any time.
 */
fun <T : Any> Observable<T>.withTimeoutFallback(time: Long, unit: TimeUnit, scheduler: Scheduler): Observable<T> =
    timeout(Observable.empty<Any>().delay(time, unit, scheduler), Function { Observable.never<Any>() })

fun <T : Any> Observable<T>.doOnErrorObservable(action: (Throwable) -> Unit): Observable<T> = doOnError(action)

fun <T : Any> Maybe<T>.doOnErrorSingle(action: (Throwable) -> Unit): Maybe<T> = doOnError(action)

/**
 * The empty error handler consumes errors here, so they do not go to RxJavaPlugins' global handler
 * as OnErrorNotImplementedException.
 */
fun <T : Any> Observable<T>.subscribeObservable(): Disposable = subscribe({}, {}, {})

fun <T : Any> Maybe<T>.subscribeSingle(): Disposable = subscribe({}, {}, {})

/**
 * The subscription is added to the composite, so clearing or disposing the composite ends it. If
 * the composite is already disposed, add disposes the new subscription at once.
 */
fun <T : Any> Observable<T>.subscribeInto(disposable: CompositeDisposable): Disposable =
    subscribe({}, {}, {}).also { disposable.add(it) }
