/*
 * Startable tracked state keyed by hub id, with analytics tracking left on.
 */
package app.donkey.state

data class HubSearch(
    val hubId: Int,
) : TrackedState.StartableState()
