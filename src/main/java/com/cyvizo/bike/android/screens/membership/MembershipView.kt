/*
 * Activity hosting the membership flow. It builds the presenter through Koin, passing the
 * "VIEW_ID" extra as the constructor parameter. It forwards checkout requests to the presenter's
 * startPayment and filters incoming app links before the base class resolves them.
 */
package com.cyvizo.bike.android.screens.membership

import android.os.Bundle
import androidx.activity.OnBackPressedDispatcher
import app.ui.binding.ContentFrameBinding
import app.view.ext.intentExtra
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import membership.plans.MembershipPlansContract
import app.donkey.state.TrackedState
import app.donkey.state.MembershipPass

class MembershipView : MembershipScreen.MembershipBase() {

    val dispatcher: OnBackPressedDispatcher = onBackPressedDispatcher

    override fun onInitialize(savedInstanceState: Bundle?) {
        val binding = ContentFrameBinding.inflate(layoutInflater)
        injectWith(
            binding = binding,
            presenter = getViewModel<MembershipScreen.MembershipState> { parametersOf(intentExtra("VIEW_ID", "")) },
            onLayoutBound = null,
            state = savedInstanceState,
        )
    }

    override fun openMembershipCheckout() {
        // Does nothing while no presenter is attached.
        presenter?.startPayment()
    }

    override fun resolveAppLink(link: TrackedState.StartableState) {
        // A membership pass link is left alone while the plans screen is on top.
        val plansScreen = supportFragmentManager.fragments.lastOrNull() as? MembershipPlansContract.PlansView
        // Only a MembershipPass link with the plans view as the top fragment is dropped. With no
        // fragments, lastOrNull gives null and every link goes to super.
        if (link !is MembershipPass || plansScreen == null) {
            super.resolveAppLink(link)
        }
    }
}
