package com.cyvizo.bike.android.screens.membership

import android.os.Bundle
import androidx.activity.OnBackPressedDispatcher
import app.ui.binding.ContentFrameBinding
import app.view.ext.intentExtra
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import membership.plans.MembershipPlansContract
import state.DeepLink
import app.donkey.state.MembershipPass

class MembershipView : MembershipScreen.MembershipBase() {

    override val dispatcher: OnBackPressedDispatcher = onBackPressedDispatcher

    override fun onInitialize(savedInstanceState: Bundle?) {
        val binding = ContentFrameBinding.inflate(layoutInflater)
        injectWith(
            binding = binding,
            presenter = getViewModel<MembershipScreen.MembershipState> { parametersOf(intentExtra("VIEW_ID", "")) },
            onBound = null,
            savedInstanceState = savedInstanceState,
        )
    }

    override fun handleDeepLink(link: DeepLink.StartableState) {
        // A membership pass link is left alone while the plans screen is on top.
        val plansScreen = supportFragmentManager.fragments.lastOrNull() as? MembershipPlansContract.PlansView
        // Other links go to the base handling. A pass link also does when the top fragment is not
        // the plans screen, or when there are no fragments.
        if (link !is MembershipPass || plansScreen == null) {
            super.handleDeepLink(link)
        }
    }
}
