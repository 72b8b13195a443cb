package app.hub.map

import Ef.c_2

internal class HubDismissHandler(
    private val presenter: HubMapPresenter
) : (c_2) -> Unit {
    /**
     * The argument is ignored, and nothing happens while the presenter has no map.
     */
    override fun invoke(d: c_2) {
        presenter.map?.reset()
    }
}
