package membership

import Bf.w_2
import Df.a_2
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

    override fun onStart() {
        super.onStart()

        tracking.settingsTracker.showUnlockMembershipView()

        // A deep-link reference code with a plan opens that plan directly; one without a plan is
        // put in the field and submitted like a typed code.
        deeplink.referenceCode?.let { code ->
            code.plan?.let(::selectPlan) ?: run {
                view?.fillCode(code.membershipCode)
                submitCode(code.membershipCode)
            }
            // Cleared after use so a later onStart does not apply the same code again.
            deeplink.setReferenceCode(null)
        }
    }

    override fun onSaveState(state: Bundle?) {
    }

    override fun openPlans() {
        viewListener?.finishWithResult(2)
    }

    /**
     * Tries the code as a membership plan first. On NotFoundError it is retried as a discount code
     * with a generic message; handleSingleError also falls back to a discount, using the error's
     * own message.
     */
    override fun submitCode(code: String) {
        plans.fetchPlanBlocking(code)
            .r { view?.showSuccess() }
            .H(a_2.c())
            .s(::selectPlan)
            .I { error ->
                // An unknown membership code may still be a valid discount code
                if (error is NotFoundError) {
                    redeemDiscountCode(code, strings[R.string.could_not_apply_membership_code])
                    w_2.G()
                } else {
                    w_2.t(error)
                }
            }
            .handleSingleError { error ->
                redeemDiscountCode(code, error.message)
            }
            .request()
    }

    private fun redeemDiscountCode(code: String, message: String?) {
        discounts.fetchDiscountCode(code, null, null, null)
            .H(a_2.c())
            .s { view?.showDiscountApplied() }
            .handleSingleError {
                view?.showError(message)
            }
            .request()
    }

    /**
     * The plan is stored even when there is no viewListener to open the next screen.
     */
    private fun selectPlan(plan: MembershipPlan) {
        product.setProduct(plan)
        viewListener?.let { InsuranceScreen.showMembership(it) }
    }
}
