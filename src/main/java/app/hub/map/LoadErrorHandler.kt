/*
 * Forwards any load error to the presenter's onLoadError, without passing the throwable.
 */
package app.hub.map

internal class LoadErrorHandler(
    private val presenter: HubMapPresenter
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.onLoadError()
    }
}
