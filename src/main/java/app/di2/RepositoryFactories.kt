/*
 * Provides the repository-layer objects as container definitions. Each is a function from a Scope
 * and ignored parameters to a newly constructed repository.
 */
package app.di2

import app.rental4.BookingRepository
import app.rental4.ConsentRepository
import app.rental4.DiscountCodeFetcher
import app.rental4.HubRepository
import app.rental4.ProductState
import app.rental4.RentalEventTracker
import app.rental4.SurveyRepository
import app.rental4.VehicleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The repository definitions AppModule2 names, each building its repository from the root scope.

internal object BookingRepositoryFactory : Function2<Scope, ParametersHolder, BookingRepository> {
    /**
     * Each bare scope.get() infers its type from the constructor parameter it fills, so these
     * lines need no edits when parameter types change. Every such type must still have a
     * definition in the scope, and two parameters of one type both receive what that single
     * definition yields.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        BookingRepository(scope.get(), scope.get(), scope.get(), scope.get())
}

internal object DiscountCodeFetcherFactory : Function2<Scope, ParametersHolder, DiscountCodeFetcher> {
    override fun invoke(scope: Scope, params: ParametersHolder) = DiscountCodeFetcher(scope.get(), scope.get())
}

internal object ConsentRepositoryFactory : Function2<Scope, ParametersHolder, ConsentRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder) = ConsentRepository(scope.get(), scope.get())
}

internal object RentalEventTrackerFactory : Function2<Scope, ParametersHolder, RentalEventTracker> {
    override fun invoke(scope: Scope, params: ParametersHolder) = RentalEventTracker(scope.get(), scope.get())
}

internal object HubRepositoryFactory : Function2<Scope, ParametersHolder, HubRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder) = HubRepository(scope.get())
}

/**
 * The three dependencies are resolved one by one, and a failure to resolve any of them aborts
 * construction of the repository.
 */
internal object VehicleRepositoryFactory : Function2<Scope, ParametersHolder, VehicleRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder) = VehicleRepository(scope.get(), scope.get(), scope.get())
}

internal object SurveyRepositoryFactory : Function2<Scope, ParametersHolder, SurveyRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder) = SurveyRepository(scope.get(), scope.get())
}

/**
 * Built the same way, with both arguments resolved each time the definition is invoked, not when
 * this object is created.
 */
internal object ProductStateFactory : Function2<Scope, ParametersHolder, ProductState> {
    override fun invoke(scope: Scope, params: ParametersHolder) = ProductState(scope.get(), scope.get())
}
