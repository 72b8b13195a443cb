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

@Suppress("FunctionName")
internal object WelcomePresenterFactory :
    (qh.a_2, nh.a_2) -> WelcomeNavigation.WelcomePresenterBase {
    /**
     * Returns a new WelcomePresenter on every call, seen by callers only as WelcomePresenterBase.
     */
    override fun invoke(presenter: qh.a_2, parameters: nh.a_2): WelcomeNavigation.WelcomePresenterBase {
        // Arguments are positional: SettingsStore must stay first and InAppUpdater last to match
        // WelcomePresenter's constructor. No ProductState or StringResolver is passed here.
        return WelcomePresenter(
            presenter.b(SettingsStore::class, null, null),
            presenter.b(MembershipService::class, null, null),
            presenter.b(UserRepository::class, null, null),
            presenter.b(RentalRepository::class, null, null),
            presenter.b(DeepLinkHandler::class, null, null),
            presenter.b(NotificationScheduler::class, null, null),
            presenter.b(AnalyticsTrackers::class, null, null),
    presenter.b(InAppUpdater::class, null, null),
)
    }
}
