/*
 * Builds the receipt screen's presenter from one caller-supplied Int and ten dependencies looked
 * up in the Koin scope. The presenter is exposed only as ReceiptScreen.ReceiptViewModel.
 */
package app.di2

import analytics.AnalyticsTrackers
import app.payment.adyen.SupportAccessHandler
import app.pelnetro.RatingTasks
import app.rental4.MeRepository
import app.rental4.MembershipService
import app.rental4.RatingRepository
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.SupportHelper
import com.cyvizo.bike.android.screens.receipt.ReceiptPresenter
import com.cyvizo.bike.android.screens.receipt.ReceiptScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.StringResolver

internal object ReceiptPresenterFactory : Function2<Scope, ParametersHolder, ReceiptScreen.ReceiptViewModel> {
    /**
     * The Int must be the first value in the parameters passed at resolution. Every other argument
     * is looked up by its class with no qualifier, so each needs one unqualified definition. The
     * arguments must follow the order of ReceiptPresenter's constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReceiptScreen.ReceiptViewModel =
        ReceiptPresenter(
            parameters.elementAt(0, Int::class),
            scope.get(RentalRepository::class, null, null),
            scope.get(RatingRepository::class, null, null),
            scope.get(MembershipService::class, null, null),
            scope.get(SettingsStore::class, null, null),
            scope.get(AnalyticsTrackers::class, null, null),
            scope.get(StringResolver::class, null, null),
            scope.get(RatingTasks::class, null, null),
            scope.get(SupportHelper::class, null, null),
            scope.get(SupportAccessHandler::class, null, null),
            scope.get(MeRepository::class, null, null),
        )
}
