/*
 * Transaction step for opening the active membership screen: it sets four slide animations on the
 * transaction, then replaces the shown fragment with the given ActiveMembershipView.
 */
package app.membership.active

import androidx.fragment.app.FragmentTransaction
import app.core2.Navigator

internal class NavigateToActiveMembership(private val navigator: Navigator) :
    kotlin.Function2<FragmentTransaction, ActiveMembershipView, Unit> {
    override operator fun invoke(p1: FragmentTransaction, p2: ActiveMembershipView) {
        // Animation resource ids
        with(navigator) { p1.setTransition(com.cyvizo.bike.android.R.anim.slide_in_right, com.cyvizo.bike.android.R.anim.slide_out_left,
            com.cyvizo.bike.android.R.anim.slide_in_left,
            com.cyvizo.bike.android.R.anim.slide_out_right
        ) }
        // Both calls are Navigator extensions on the transaction, which is why each runs inside
        // with(navigator).
        with(navigator) { p1.replaceFragment(p2) }
    }
}
