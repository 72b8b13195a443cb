/*
 * Adds Rx operators on LocationUpdate streams that react to one case of the update (New, Error or
 * NotAllowed) and pass every value through unchanged. All the doOn helpers route through
 * doOnNextUpdate or doOnSuccessUpdate, so they only add side effects. mapNew and flatMapNew
 * instead turn a New update into a result. They differ on the other cases: mapNew fails the
 * Single, while flatMapNew leaves it pending.
 */
package app.dropoff

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import bike.donkey.core.android.location.errors.LocationNotAllowedError
import bike.donkey.core.model.LocationUpdate
import checks.getNoOpFunction0

/**
 * Unlike mapNew, an Error or NotAllowed update is swallowed here, so the returned Single stays
 * pending until disposed instead of failing.
 */
inline fun <T : Any> Single<LocationUpdate>.flatMapNew(
        crossinline action: (LocationUpdate.New) -> Single<T>,
): Single<T> {
    return flatMap { update ->
        val resolvedSingle = when (update) {
            is LocationUpdate.New -> action.invoke(update)
            else -> null
        }
        // Updates other than New fall back to Single.never()
        resolvedSingle ?: Single.never()
    }
}

/**
 * Error rethrows the error it wraps and NotAllowed throws LocationNotAllowedError, so both reach
 * onError of the resulting Single.
 */
inline fun <T : Any> Single<LocationUpdate>.mapNew(crossinline action: (LocationUpdate.New) -> T): Single<T> {
    return map { update: LocationUpdate ->
        when (update) {
            is LocationUpdate.New -> action.invoke(update)
            is LocationUpdate.Error -> throw update.error
            is LocationUpdate.NotAllowed -> throw LocationNotAllowedError
        }
    }
}

/**
 * Reacts only to Error values delivered through onNext, so terminal Rx errors never reach the
 * action.
 */
inline fun Observable<LocationUpdate>.doOnError(crossinline action: (LocationUpdate.Error) -> Unit): Observable<LocationUpdate> {
    return doOnNextUpdate { update ->
        if (update is LocationUpdate.Error) {
            action.invoke(update)
        }
    }
}

inline fun Single<LocationUpdate>.doOnErrorSingle(crossinline action: (LocationUpdate.Error) -> Unit): Single<LocationUpdate> {
    return doOnSuccessUpdate { update ->
        if (update is LocationUpdate.Error) {
            action.invoke(update)
        }
    }
}

/**
 * Error is matched by type but NotAllowed by equality, and the action receives the whole update in
 * either case.
 */
inline fun Single<LocationUpdate>.doOnErrorOrNotAllowed(crossinline action: (LocationUpdate) -> Unit): Single<LocationUpdate> {
    return doOnSuccessUpdate {
        if (it is LocationUpdate.Error || it == LocationUpdate.NotAllowed) {
            action.invoke(it)
        } else {
            getNoOpFunction0<Unit>()
        }
    }
}

inline fun Observable<LocationUpdate>.doOnNew(crossinline action: (LocationUpdate.New) -> Unit): Observable<LocationUpdate> {
    return doOnNextUpdate { update: LocationUpdate ->
        when (update) {
            is LocationUpdate.New -> action.invoke(update)
            else -> Unit
        }
    }
}

inline fun Single<LocationUpdate>.doOnNewSingle(crossinline action: (LocationUpdate.New) -> Unit): Single<LocationUpdate> {
    return doOnSuccessUpdate { update: LocationUpdate ->
        when (update) {
            is LocationUpdate.New -> action.invoke(update)
            else -> Unit
        }
    }
}

inline fun Observable<LocationUpdate>.doOnNotAllowed(crossinline action: (LocationUpdate.NotAllowed) -> Unit): Observable<LocationUpdate> {
    return doOnNextUpdate { update: LocationUpdate ->
        when (update) {
            is LocationUpdate.NotAllowed -> action.invoke(update)
            else -> Unit
        }
    }
}

inline fun Single<LocationUpdate>.doOnNotAllowedSingle(crossinline action: (LocationUpdate.NotAllowed) -> Unit): Single<LocationUpdate> {
    return doOnSuccessUpdate { update: LocationUpdate ->
        when (update) {
            is LocationUpdate.NotAllowed -> action.invoke(update)
            else -> Unit
        }
    }
}

/**
 * Because the action runs inside doOnNext, an exception it throws is turned into an error of the
 * stream.
 */
inline fun Observable<LocationUpdate>.doOnNextUpdate(crossinline action: (LocationUpdate) -> Unit): Observable<LocationUpdate> {
    return doOnNext { action.invoke(it) }
}

inline fun Single<LocationUpdate>.doOnSuccessUpdate(crossinline action: (LocationUpdate) -> Unit): Single<LocationUpdate> {
    return doOnSuccess { action.invoke(it) }
}
