/*
 * Builds the add-card screen's presenter by resolving eight collaborators from the scope and
 * passing them to the AddCardPresenter constructor. The collaborators include product state, the
 * payment and payment-method repositories and a PaymentConfirmer factory. The ParametersHolder is
 * never read, so callers supply no parameters.
 */
package app.di2

import app.rental4.MeRepository
import app.rental4.PaymentMethodRepository
import app.rental4.PaymentRepository
import app.rental4.ProductState
import analytics.AnalyticsTrackers
import app.dropoff.LocationSource
import app.payment.adyen.PaymentConfirmer
import resources.StringResolver
import com.cyvizo.bike.android.screens.payment.add.card.CardScreen
import com.cyvizo.bike.android.screens.payment.add.card.AddCardPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object holds no state and implements the Koin definition function type, so it can be handed
 * straight to a module definition and one instance serves every resolution.
 */
@Suppress("FunctionName")
internal object AddCardPresenterFactory :
    (Scope, ParametersHolder) -> CardScreen.CardPresenter {
    override fun invoke(presenter: Scope, parameters: ParametersHolder): CardScreen.CardPresenter {
        return AddCardPresenter(
            presenter.get(ProductState::class, null, null),
            presenter.get(PaymentMethodRepository::class, null, null),
            presenter.get(PaymentRepository::class, null, null),
            presenter.get(PaymentConfirmer.PaymentConfirmerFactory::class, null, null),
            presenter.get(MeRepository::class, null, null),
            presenter.get(LocationSource::class, null, null),
            presenter.get(AnalyticsTrackers::class, null, null),
    presenter.get(StringResolver::class, null, null),
)
    }
}
