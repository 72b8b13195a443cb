/*
 * No-argument callback that asks the presenter to reset its map view.
 */
package app.hub.map

internal class ResetViewAction(
    private val presenter: HubMapPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.resetView()
    }
}
