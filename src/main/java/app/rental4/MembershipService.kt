/*
 * Manages the user's membership through a membership API and caches each successful result in
 * AuthStore. Rx methods return Singles, while coroutine methods return CallResult. Each response
 * is mapped with toRealm and saved through session.saveMembership, so getMembership, hasPlan and
 * isMembershipUnpaid read that cached copy instead of the network. Activating or subscribing also
 * sets isTncAccepted on BookingStateStore.
 */
package app.rental4

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.network.result.CallResult
import app.network.result.map
import app.storage2.AuthStore
import app.storage2.BookingStateStore
import app.storage2.CheckoutStore
import bike.donkey.core.android.model.Membership
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.android.model.mapper.toRealm
import bike.donkey.core.android.networking.errors.NotFoundError
import bike.donkey.core.android.networking.errors.UnauthorizedError
import bike.donkey.core.android.networking.requests.ExternalMembershipRequest
import bike.donkey.core.android.networking.requests.MembershipRequest
import java.math.BigDecimal
import networking.api.MembershipApi
import networking.api.MembershipApi.MembershipApiScope
import kotlinx.coroutines.rx3.await

class MembershipService(
    private val booking: CheckoutStore,
    private val session: AuthStore,
    private val me: BookingStateStore,
    private val service: MembershipApi,
    private val coroutinesService: MembershipApiScope
) {

    /**
     * The mapping and saving run on the computation scheduler, and the store is touched only on
     * success; errors reach the subscriber unchanged.
     */
    fun activateMembership(membershipId: Int, planReferenceCode: String, paymentOptionId: String?): Single<Membership> {
        return service.updateMembership(session.getAuthorizationId(), membershipId, planReferenceCode, paymentOptionId)
            .observeOn(Schedulers.computation())
            .map { it.toRealm() }
            .doOnSuccess {
                session.saveMembership(it)
                me.isTncAccepted = true
            }
    }

    /**
     * Without an authorization id this returns Fail(UnauthorizedError) and makes no network call;
     * a null card number or birth year is sent as an empty string.
     */
    suspend fun linkExternalMembership(cardNumber: String?, birthYear: String?): CallResult<Membership> =
        (
            session.getAuthorizationId()?.let { accessToken ->
                coroutinesService.createExternalMembership(
                    accessToken,
                    ExternalMembershipRequest.Foli(cardNumber.orEmpty(), birthYear.orEmpty())
                ).map { it.toRealm() }
            } ?: CallResult.Fail(UnauthorizedError())
        ).also {
            if (it is CallResult.Success)
                session.saveMembership(it.data)
        }

    /**
     * Needs a cached membership for its id; with none it returns Fail(NotFoundError) and makes no
     * network call.
     */
    suspend fun cancelMembership(): CallResult<Membership> =
        (
            getMembership()?.let {
                coroutinesService.cancelMembership(session.getAuthorizationId(), it.id)
                    .map { it.toRealm() }
            } ?: CallResult.Fail(NotFoundError("No active membership"))
        ).also {
            if (it is CallResult.Success)
                session.saveMembership(it.data)
        }

    /**
     * Only the first membership in the returned list is used. An empty list, a network error or a
     * null plan failing the cast all become MembershipPlan.EMPTY, though in the null-plan case the
     * membership has already been saved.
     */
    fun getMembershipPlan(): Single<MembershipPlan> =
        service.getMemberships(session.getAuthorizationId())
            .observeOn(Schedulers.newThread())
            .flattenAsObservable { it }
            .firstOrError()
            .map { it.toRealm() }
            .doOnSuccess(session::saveMembership)
            .map { it.plan as MembershipPlan }
            .onErrorReturn { MembershipPlan.EMPTY }

    suspend fun awaitMembershipPlan(): MembershipPlan =
        getMembershipPlan().await()

    /**
     * True when no membership or plan is cached, or for a monthly plan priced above zero; a
     * monthly plan at 0 or a non-monthly plan at any price gives false.
     */
    fun isMembershipUnpaid(): Boolean =
        with(session.getMembership()?.plan) {
            this == null ||
                (
                    interval == MembershipPlan.Interval.MONTH &&
                        price > BigDecimal.ZERO
                    )
        }

    fun getMembership(): Membership? =
        session.getMembership()

    fun hasPlan(): Boolean =
        getMembership()?.plan != null

    /**
     * The payment method id comes from CheckoutStore rather than from the caller.
     */
    fun subscribeToMembership(planReferenceCode: String, paymentOptionId: String?, clientSecret: String?): Single<Membership> {
        return service.createMembership(
            session.getAuthorizationId(),
            MembershipRequest(planReferenceCode, clientSecret, booking.paymentMethodId, paymentOptionId)
        )
            .observeOn(Schedulers.newThread())
            .map { it.toRealm() }
            .doOnSuccess {
                session.saveMembership(it)
                me.isTncAccepted = true
            }
    }

    /**
     * Only a membership in the CANCELLING state qualifies; it is resumed by re-sending its current
     * plan reference code (empty if it has no plan) and payment option uuid to
     * changeMembershipPlan.
     */
    suspend fun resumeCancelledMembership(): CallResult<Membership> =
        (getMembership()
            ?.takeIf { it.state == Membership.State.CANCELLING }
            ?.let {
                coroutinesService.changeMembershipPlan(session.getAuthorizationId(), it.id, it.plan?.referenceCode.orEmpty(), it.paymentOption?.uuid)
                    .map { it.toRealm() }
            } ?: CallResult.Fail(NotFoundError("No cancelled membership"))).also {
            if (it is CallResult.Success)
                session.saveMembership(it.data)
        }
}
