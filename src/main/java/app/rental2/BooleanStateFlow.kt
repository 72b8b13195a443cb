/*
 * Turns every value of the source flow into an Event(true), delegating the mapping to
 * BooleanStateMapper during collection.
 */
package app.rental2

import events.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanStateFlow(
    private val source: Flow<Any?>
) : Flow<Event<Boolean>> {
    override suspend fun collect(collector: FlowCollector<Event<Boolean>>) {
        source.collect(BooleanStateMapper(collector))
    }
}
