/*
 * Uses an incoming count as the map view's top padding, unless isHidden was set true.
 */
package app.rental2

internal class BadgeCountUpdater(
    private val isHidden: Boolean,
    private val presenter: RentalPresenter
) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        if (!isHidden) {
            presenter.mapView?.updatePadding(top = count)
        }
    }
}
