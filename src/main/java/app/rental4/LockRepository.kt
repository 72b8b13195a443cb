/*
 * Wraps the LockApi lock endpoints as RxJava Singles, sending the AuthStore authorization id and
 * the lock id with each call and mapping each response into app lock types.
 */
package app.rental4

import io.reactivex.rxjava3.core.Single as RxSingle
import app.storage2.AuthStore
import bike.donkey.core.android.model.Lock
import bike.donkey.core.android.model.mapper.toRealm
import bike.donkey.core.android.model.extensions.orNotAvailable
import bike.donkey.core.android.networking.requests.OnlineLockRequest
import bike.donkey.core.model.Coordinates
import networking.api.LockApi

class LockRepository(
        private val session: AuthStore,
        private val service: LockApi) {

    /**
     * The authorization id is read when this method runs, not on subscription, so a Single built
     * earlier keeps that id.
     */
    fun fetchLockState(lock: Lock): RxSingle<Lock.State> {
        return service.getLockState(
                session.getAuthorizationId(),
                lock.id)
                .map { Lock.State.fromEntry(it.stateText).orNotAvailable() }
    }

    /**
     * Without coordinates, OnlineLockRequest gets a null position.
     */
    fun unlock(lock: Lock, coordinates: Coordinates? = null): RxSingle<Lock> {
        return service.unlock(
                session.getAuthorizationId(),
                lock.id,
                OnlineLockRequest(coordinates?.asString))
                .map { it.toRealm() }
    }

    /**
     * Same request shape as unlock, against the lock endpoint.
     */
    fun lockBike(lock: Lock, coordinates: Coordinates? = null): RxSingle<Lock> {
        return service.lock(
                session.getAuthorizationId(),
                lock.id,
                OnlineLockRequest(coordinates?.asString))
                .map { it.toRealm() }
    }

}
