package app.hub.map

import Bf.A_2
import Bf.w_2
import bike.donkey.core.android.model.MembershipPlan

/**
 * Every throwable, whatever its kind, becomes an empty list of plans.
 */
internal object EmptyPlansFallback: (Throwable) -> A_2<out List<MembershipPlan>> {

  override fun invoke(p1: Throwable): A_2<out List<MembershipPlan>> = w_2.B(listOf())

}
