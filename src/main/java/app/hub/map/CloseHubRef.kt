/*
 * Forwards a parameterless callback to the presenter's close-hub click handler.
 */
package app.hub.map

internal class CloseHubRef(
    private val presenter: HubMapPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.closeHubClick()
    }
}
