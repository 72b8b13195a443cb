/*
 * Supplies SyveFenActions as SyveFenPresenter, whose only dependency is RentalRepository.
 */
package app.di2

import app.rental4.RentalRepository
import app.payment.adyen.SyveFenActions
import app.payment.adyen.SyveFenPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SyveFenActionsDefinition : Function2<Scope, ParametersHolder, SyveFenActions> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyveFenActions {
        return SyveFenPresenter(scope.get<RentalRepository>())
    }
}
