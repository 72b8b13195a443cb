/*
 * Builds a RideHistoryPresenter, exposed as RideHistoryContract.BasePresenter, from a booking
 * repository and a StringResolver; parameters are ignored.
 */
package app.di2

import app.rental4.BookingRepository2 as BookingRepository
import resources.StringResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride_history.booking_list.RideHistoryContract
import ride_history.booking_list.RideHistoryPresenter

internal object BookingListPresenterFactory : Function2<Scope, ParametersHolder, RideHistoryContract.BasePresenter> {
    /**
     * BookingRepository is an import alias, so this lookup resolves
     * app.rental4.BookingRepository2.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideHistoryContract.BasePresenter =
        RideHistoryPresenter(
            scope.get(BookingRepository::class, null, null),
            scope.get(StringResolver::class, null, null),
        )
}
