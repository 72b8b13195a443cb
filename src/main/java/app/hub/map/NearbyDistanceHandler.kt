/*
 * On each Nearby result, records the map's current zoom into a FloatRef shared with other
 * callbacks.
 */
package app.hub.map

import bike.donkey.core.android.model.Nearby
import checks.floatOrZero
import kotlin.jvm.internal.Ref

internal class NearbyDistanceHandler(
    private val zoom: Ref.FloatRef,
    private val presenter: HubMapPresenter
) : (Nearby) -> Unit {
    override fun invoke(nearby: Nearby) {
        // A missing map or zoom stores 0 via floatOrZero.
        zoom.element = presenter.map?.getCurrentZoom().floatOrZero()
    }
}
