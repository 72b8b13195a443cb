/*
 * Refreshes the presenter's hub count on each call, ignoring the passed count.
 */
package app.hub.map

internal class RefreshOnCountAction (private val presenter: HubMapPresenter): (Int?) -> Unit {

  fun onCountChanged(uncompletedOnboardings: Int?) = presenter.refreshHubCount()

  override fun invoke(p1: Int?) = onCountChanged(p1)

}
