/*
 * Replaces any error with a successful empty list of membership plans, so failures yield no plans.
 */
package app.hub.map

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import bike.donkey.core.android.model.MembershipPlan

internal object EmptyPlansFallback: (Throwable) -> SingleSource<out List<MembershipPlan>> {

  override fun invoke(p1: Throwable): SingleSource<out List<MembershipPlan>> = Single.just(listOf())

}
