/*
 * Reloads hubs around the presenter's lastLocation, read at call time.
 */
package app.hub.map

class RefreshHubsAction(private val presenter: HubMapPresenter) : () -> Unit {
  override fun invoke() = presenter.loadHubs(presenter.lastLocation)
}
