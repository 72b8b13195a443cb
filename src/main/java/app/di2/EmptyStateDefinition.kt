package app.di2

import app.storage2.InMemoryRideHistory
import app.storage2.RideHistoryStore

internal object EmptyStateDefinition : Function2<qh.a_2, nh.a_2, RideHistoryStore> {
    /**
     * Ignores both arguments and returns a new InMemoryRideHistory each call.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): RideHistoryStore =
        /* InMemoryRideHistory takes no dependencies */
        InMemoryRideHistory()

}
