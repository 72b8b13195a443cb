/*
 * Creates the SyveFenBlePresenter behind SyveFenNotifications.SyveFenBleViewModel from three scope
 * dependencies.
 */
package app.di2

import app.activity.ActivityTracker
import app.payment.adyen.RentalEndController
import com.cyvizo.bike.android.screens.syvefen.notification.SyveFenBlePresenter
import com.cyvizo.bike.android.screens.syvefen.notification.SyveFenNotifications
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.RawResources

internal object SyveFenNotificationPresenterFactory : Function2<Scope, ParametersHolder, SyveFenNotifications.SyveFenBleViewModel> {
    /**
     * Takes no caller parameters. The RentalEndController, raw resources and activity tracker are
     * each fetched by class without a qualifier, in constructor order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyveFenNotifications.SyveFenBleViewModel =
        SyveFenBlePresenter(
            scope.get(RentalEndController::class, null, null),
            scope.get(RawResources::class, null, null),
            scope.get(ActivityTracker::class, null, null),
        )
}
