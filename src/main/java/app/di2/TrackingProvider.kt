/*
 * Builds a MembershipPlanRepository from MembershipPlanApi and a Clock taken from the scope.
 */
package app.di2

import app.rental4.MembershipPlanRepository
import clock.Clock
import networking.api.MembershipPlanApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrackingProvider : Function2<Scope, ParametersHolder, MembershipPlanRepository> {
    /**
     * params is ignored and neither lookup uses a qualifier, so the default Clock definition is
     * always the one injected.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MembershipPlanRepository =
        MembershipPlanRepository(
            service = scope.get(MembershipPlanApi::class, null, null),
            clock = scope.get(Clock::class, null, null),
        )
}
