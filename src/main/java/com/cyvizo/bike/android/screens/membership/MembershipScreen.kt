/*
 * Holds the base types for the membership flow and the Navigator extension that launches it.
 * MembershipBase is the activity contract, taking on each sub-flow's router or host interface.
 * MembershipState is the fragment-based presenter, listening to those same sub-flows.
 * showMembership puts the view id in the "VIEW_ID" extra, which MembershipView reads to build its
 * presenter.
 */
package com.cyvizo.bike.android.screens.membership

import com.cyvizo.bike.android.R
import app.core2.Navigator
import app.ui.binding.ContentFrameBinding
import app.membership.external.MembershipExternal
import app.membership.plan.InsuranceScreen
import membership.MembershipContract
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment
import membership.plans.MembershipPlansContract
import app.extras.Extras

object MembershipScreen {

    private val screenName: String = "membership"

    /**
     * The activity side; MembershipView is its concrete form.
     */
    abstract class MembershipBase :
        BaseDeepLinkActivity<MembershipBase, MembershipState, ContentFrameBinding>(),
        MembershipPlansContract.PlansScreen,
        MembershipContract.MembershipRouter,
        MembershipExternal.MembershipNavigator,
        InsuranceScreen.Router,
        MembershipRoutes.Host,
        app.membership.active.MembershipNavigator.MembershipView

    /**
     * The presenter side; MembershipPresenter implements it and picks the sub-screen from the view
     * id.
     */
    abstract class MembershipState :
        BaseScreenFragment<MembershipBase>(),
        MembershipPlansContract.PlansListener,
        MembershipExternal.MembershipListener,
        InsuranceScreen.Listener {
        /** Opens the pay flow for the chosen plan; the checkout's result decides where it goes next. */
        abstract fun startPayment()
    }

    /**
     * A null onResult means no result callback. The new screen slides up while the previous one
     * stays in place.
     */
    fun Navigator.showMembership(viewId: String, onResult: ((Int, Extras) -> Unit)? = null) {
        intentTo(MembershipView::class).withExtra("VIEW_ID" to viewId).startActivityWithCallbacks(onResult)
            .overrideTransition(enterAnimation = R.anim.slide_in_up, exitAnimation = R.anim.stay)
    }
}
