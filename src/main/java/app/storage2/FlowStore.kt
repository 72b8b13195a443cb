/*
 * Declares the contract for the current flow state; rentalId and vehicleId have no setters of
 * their own and are only written together with the flow through setFlow.
 */
package app.storage2

import repository.RepositoryCache

interface FlowStore : RepositoryCache {
    override fun clear()

    val rentalId: Int?
    val vehicleId: Int?

    val flow: FlowEntry?
    fun setFlow(flow: FlowEntry, rentalId: Int?, vehicleId: Int?)

    val ignoreLocations: MutableSet<String>
    fun addIgnoreLocation(flag: String)

    var flowId: String?

    var isIgnoreLockState: Boolean
}
