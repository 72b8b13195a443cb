/*
 * Logs a user in and claims a referral free ride, turning coroutine calls into RxJava streams.
 * logIn combines four sources with Single.zip: the profile (with wallet offers when needed), the
 * membership plan, the user and a payment-method collection. It identifies the user and tracks the
 * login only after all four succeed. claimFreeRide resolves the free ride on the main thread,
 * reports any API error, then calls exactly one of its two callbacks.
 */
package app.payment.adyen

import analytics.AnalyticsTrackers
import analytics.funnelOf
import bike.donkey.core.android.networking.errors.ExistingUserError
import bike.donkey.core.model.Auth
import bike.donkey.model.FreeRide
import checks.orTrue
import app.network.errors.ErrorHandling
import app.flow.collectIgnoringErrors
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import app.rental4.FreeRideManager
import app.rental4.MembershipService
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import app.rental4.MeRepository
import app.rental4.UserRepository
import app.rental4.WalletRepository
import app.rx.observeOnMainSingle
import app.rx.toCompletable
import app.rx.toSingleOrError
import app.donkey.state.hasZeroTotal

class FreeRideInteractor(
    private val me: MeRepository,
    private val user: UserRepository,
    private val product: ProductState,
    private val wallet: WalletRepository,
    private val referral: FreeRideManager,
    private val membership: MembershipService,
    private val tracking: AnalyticsTrackers,
    private val payment: PaymentMethodRepository,
) : FreeRideApi {

    override fun logIn(auth: Auth): Completable {
        // getOrThrow turns a failed fetch into an error of this Single, which fails the whole
        // login.
        val meWithWallet = rxSingle { me.fetchMe().getOrThrow() }
            .flatMap { me ->
                // Loads the wallet offers first; a failure there still yields the profile
                if (me.wallet?.hasZeroTotal().orTrue()) {
                    // The offers result is discarded; only the profile moves on.
                    wallet.getOffers()
                        .flatMap { me.toSingleOrError() }
                        .onErrorReturn { me }
                } else me.toSingleOrError()
            }

        val membershipPlan = membership.getMembershipPlan()
        val user = user.fetchUserSingle()

        // rxCompletable completes only when the collection ends, so the zip cannot emit before
        // then; toSingleDefault lets it join the zip.
        val observe = rxCompletable {
            payment.observeSelectedPaymentMethod()
                .collectIgnoringErrors(true)
        }.toSingleDefault(Unit)

        // Any source error fails the login before tracking runs; the profile and observation
        // values are unused.
        val zip = Single.zip(meWithWallet, membershipPlan, user, observe) { _, plan, user, _ ->
            tracking.paymentTracker.identifyUser(user, plan)
            tracking.accountTracker.trackLoggedIn(product.funnelOf())
        }
        return zip.toCompletable()
    }

    override fun claimFreeRide(
        proceed: () -> Unit,
        existingUserError: (ExistingUserError) -> Unit,
    ): Single<FreeRide> {
        return referral.resolveFreeRide()
            .observeOnMainSingle()
            .doOnEvent { freeRide, e ->
                e?.let { error ->
                    ErrorHandling.handle(error) {
                        tracking.accountTracker.trackApiError(it.message, it.statusCode)
                    }
                }

                // A network error, for example, is tracked and then proceed is called; only
                // ExistingUserError takes the other callback.
                if (e is ExistingUserError) {
                    existingUserError(e)
                } else {
                    proceed()
                }
            }
    }
}
