/*
 * Wires the welcome screen presenter from eight collaborators resolved from the scope: the
 * settings store, user, membership and rental data, a deep-link handler, a notification scheduler,
 * analytics and an InAppUpdater. The ParametersHolder goes unused.
 */
package app.di2

import app.rental4.DeepLinkHandler
import app.rental4.MembershipService
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import app.update.InAppUpdater
import com.cyvizo.bike.android.notifications.NotificationScheduler
import com.cyvizo.bike.android.screens.welcome.WelcomeNavigation
import com.cyvizo.bike.android.screens.welcome.WelcomePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object WelcomePresenterFactory :
    (Scope, ParametersHolder) -> WelcomeNavigation.WelcomePresenterBase {
    override fun invoke(presenter: Scope, parameters: ParametersHolder): WelcomeNavigation.WelcomePresenterBase {
        // The result is exposed only as WelcomeNavigation.WelcomePresenterBase. A new
        // WelcomePresenter is created each time Koin runs this definition, with InAppUpdater
        // resolved last.
        return WelcomePresenter(
            presenter.get(SettingsStore::class, null, null),
            presenter.get(UserRepository::class, null, null),
            presenter.get(MembershipService::class, null, null),
            presenter.get(RentalRepository::class, null, null),
            presenter.get(DeepLinkHandler::class, null, null),
            presenter.get(NotificationScheduler::class, null, null),
            presenter.get(AnalyticsTrackers::class, null, null),
    presenter.get(InAppUpdater::class, null, null),
)
    }
}
