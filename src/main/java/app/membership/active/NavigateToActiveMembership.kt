package app.membership.active

import androidx.fragment.app.FragmentTransaction
import app.core2.Navigator

internal class NavigateToActiveMembership(private val navigator: Navigator) :
    kotlin.Function2<FragmentTransaction, ActiveMembershipView, Unit> {
    override operator fun invoke(p1: FragmentTransaction, p2: ActiveMembershipView) {
        // Animation resource ids
        navigator.setTransition(p1, com.cyvizo.bike.android.R.anim.slide_in_right, com.cyvizo.bike.android.R.anim.slide_out_left,
            com.cyvizo.bike.android.R.anim.slide_in_left,
            com.cyvizo.bike.android.R.anim.slide_out_right
        )
        // The transition is set on the transaction before the fragment is replaced, so the
        // replacement uses it.
        navigator.replaceFragmentDefaults(p1, p2)
    }
}
