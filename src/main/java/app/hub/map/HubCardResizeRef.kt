/*
 * Passes a reported hub card height, unchanged, to the presenter.
 */
package app.hub.map

internal class HubCardResizeRef(
    private val presenter: HubMapPresenter
) : (Int) -> Unit {
    override fun invoke(height: Int) {
        presenter.hubCardResized(height)
    }
}
