/*
 * Joins a hub and its membership plans into one Pair, usable as a two-source combiner.
 */
package app.hub.map

import bike.donkey.core.android.model.Hub
import bike.donkey.core.android.model.MembershipPlan

internal object HubPlansPairer: (Hub, List<MembershipPlan>) -> Pair<Hub, List<MembershipPlan>> {

  override fun invoke(p1: Hub, p2: List<MembershipPlan>): Pair<Hub, List<MembershipPlan>> = p1 to p2

}
