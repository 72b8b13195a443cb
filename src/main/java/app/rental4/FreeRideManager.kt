/*
 * Works out which free-ride result to show from the session's referral, the cached free-ride
 * sign-up and the referral service. When the cached sign-up is unverified, resolveFreeRide redeems
 * its code through redeemReferral and then runs itself again with fromVerification set.
 */
package app.rental4

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.donkey.state.FreeRideSignUp
import app.rx.toCompletable
import app.rx.toSingle
import app.storage2.AuthStore
import app.storage2.FreeRideStore
import bike.donkey.core.android.networking.errors.ExistingUserError
import bike.donkey.core.android.networking.errors.NoFreeRideError
import bike.donkey.core.android.networking.errors.UnconfirmedFreeRideError
import bike.donkey.model.FreeRide
import bike.donkey.core.model.Referral
import checks.isNull
import networking.api.ReferralApi

class FreeRideManager(
    private val cache: FreeRideStore,
    private val session: AuthStore,
    private val service: ReferralApi,
) {

    fun resolveFreeRide(fromVerification: Boolean = false): Single<FreeRide> {
        val referral = this.referral
        val freeRide = cache.getFreeRide()
        // Branch order matters. The existing-user check comes first but is skipped on the re-check
        // after verification. A referral with free rides wins over the cached sign-up only while
        // the session has no membership.
        return when {
            (referral != null && freeRide != null) && !fromVerification -> existingUserError()
            (referral != null && referral.freeRides > 0 && session.getMembership().isNull()) ->
                FreeRide(referral.code, referral.freeRides, referral.freeRideTime).toSingle()
            freeRide == null -> noFreeRideError()
            !freeRide.isVerified -> verifyOrFallback(freeRide.code)
            !freeRide.isConfirmed -> unconfirmedFreeRideError(freeRide.code)
            else -> FreeRide.EMPTY.toSingle()
        }
    }

     val referral: Referral?
        get() = session.getReferral()

     /**
      * With an authorization id, this creates the referral, saves it to the session and clears the
      * cached sign-up even if the call fails. Without one, it only looks the code up and caches it
      * as a sign-up when that completes.
      */
     fun redeemReferral(referralCode: String): Completable = session.getAuthorizationId()
        ?.let {
            service.createReferral(it.toInt(), referralCode)
                .observeOn(Schedulers.computation())
                .doOnSuccess(session::saveReferral)
                .doFinally { clearFreeRide() }
                .toCompletable()
        }
        ?: service.getReferral(referralCode)
            .observeOn(Schedulers.computation())
            .doOnComplete { saveReferralCode(referralCode) }

    private fun clearFreeRide() {
        cache.setFreeRide(null)
    }

    /**
     * The cache is cleared as soon as this is called, before anyone subscribes to the error.
     */
    private fun existingUserError(): Single<FreeRide> = clearFreeRide().let { Single.error(ExistingUserError()) }

    private fun noFreeRideError(): Single<FreeRide> = Single.error(NoFreeRideError())

    // Marks the stored sign-up as confirmed before reporting it as unconfirmed
    private fun unconfirmedFreeRideError(code: String): Single<FreeRide> = with(cache) {
        setFreeRide(getFreeRide()?.apply { isConfirmed = true })
    }.let { Single.error(UnconfirmedFreeRideError(FreeRide(code))) }

    private fun saveReferralCode(referralCode: String) {
        cache.setFreeRide(FreeRideSignUp(referralCode, true, false))
    }

    /**
     * Single.defer makes the second resolveFreeRide read the cache only after redemption
     * completes, so it sees the cleared or newly saved sign-up.
     */
    private fun verifyOrFallback(code: String) = redeemReferral(code)
        .andThen(Single.defer { resolveFreeRide(true) })
}
