package app.rental2

import events.Event

import kotlinx.coroutines.flow.FlowCollector

class BooleanStateMapper(
    private val collector: FlowCollector<Event<Boolean>>
) : FlowCollector<Any?> {
    // Every emitted count becomes a `true` event
    override suspend fun emit(value: Any?) {
        collector.emit({
            // The incoming value is never read; each emission builds a new Event.
            Event(true)
        }())
    }
}
