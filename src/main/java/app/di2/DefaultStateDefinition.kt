package app.di2

import app.storage2.InMemoryNearbyStore
import app.storage2.NearbyStore

internal object DefaultStateDefinition : Function2<qh.a_2, nh.a_2, NearbyStore> {
    /**
     * Reads neither scope nor params; each call returns a new InMemoryNearbyStore.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): NearbyStore =
        /* InMemoryNearbyStore takes no dependencies */
        InMemoryNearbyStore()

}
