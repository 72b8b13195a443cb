/*
 * Turns a typed or deep-linked code into a selected membership plan, and falls back to redeeming
 * it as a discount code. onResumed handles a pending deep-link reference. submitCode runs the plan
 * lookup. selectPlan stores the plan in ProductState and opens the insurance screen.
 */
package membership

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import app.rental4.DeepLinkHandler
import app.rental4.DiscountCodeFetcher
import app.rental4.MembershipPlanRepository
import app.rental4.ProductState
import analytics.AnalyticsTrackers
import android.os.Bundle
import app.membership.plan.InsuranceScreen
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.android.networking.errors.NotFoundError
import com.cyvizo.bike.android.R
import membership.MembershipContract.MembershipPresenter
import resources.StringResolver

class MembershipCodePresenter(
    private val product: ProductState,
    private val plans: MembershipPlanRepository,
    private val discounts: DiscountCodeFetcher,
    private val deeplink: DeepLinkHandler,
    private val strings: StringResolver,
    private val tracking: AnalyticsTrackers,
) : MembershipPresenter() {

    override fun onResumed() {
        super.onResumed()

        tracking.settingsTracker.showUnlockMembershipView()

        // A plan carried by the link skips the lookup; otherwise the code is filled in and
        // submitted as if typed. The reference is cleared afterwards so a later resume does not
        // handle it again.
        deeplink.referenceCode?.let { code ->
            code.plan?.let(::selectPlan) ?: run {
                view?.fillCode(code.membershipCode)
                submitCode(code.membershipCode)
            }
            deeplink.referenceCode = null
        }
    }

    override fun saveStateInto(into: Bundle) {
    }

    override fun openPlans() {
        getViewListener()?.finishWithResult(2)
    }

    override fun submitCode(code: String) {
        // The view switches to its result page as soon as the lookup is subscribed. A
        // NotFoundError, or any error reaching catchErrors, ends in a discount-code attempt.
        plans.fetchPlanBlocking(code)
            .doOnSubscribe { view?.showSuccess() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(::selectPlan)
            .onErrorResumeNext { error ->
                // An unknown membership code may still be a valid discount code
                if (error is NotFoundError) {
                    redeemDiscountCode(code, strings[R.string.could_not_apply_membership_code])
                    // never() stops the plan chain from succeeding or erroring once the discount
                    // attempt has taken over.
                    Single.never()
                } else {
                    Single.error(error)
                }
            }
            .catchErrors { error ->
                redeemDiscountCode(code, error.message)
            }
            .request()
    }

    /**
     * If this fails, the view shows the message passed in from the plan lookup rather than the
     * discount error.
     */
    private fun redeemDiscountCode(code: String, message: String?) {
        discounts.fetchDiscountCode(code, null, null, null)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { view?.showDiscountApplied() }
            .catchErrors {
                view?.showError(message)
            }
            .request()
    }

    private fun selectPlan(plan: MembershipPlan) {
        product.product = plan
        getViewListener()?.let { InsuranceScreen.showMembership(it) }
    }
}
