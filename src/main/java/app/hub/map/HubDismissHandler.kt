/*
 * When invoked with a disposable, resets the presenter's map if one is set.
 */
package app.hub.map

import io.reactivex.rxjava3.disposables.Disposable

internal class HubDismissHandler(
    private val presenter: HubMapPresenter
) : (Disposable) -> Unit {
    override fun invoke(d: Disposable) {
        presenter.map?.reset()
    }
}
