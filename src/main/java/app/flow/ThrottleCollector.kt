package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ThrottleCollector<T>(
    private val lastTime: Ref.LongRef,
    private val period: Long,
    private val emitted: Ref.BooleanRef,
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val currentTime = System.currentTimeMillis()
        // Example with period 100, lastTime 0 and a value at 250: two periods have passed.
        // lastTime moves to 200, which keeps the windows on a fixed grid.
        val timeSince = currentTime - lastTime.element!!
        // Prevent time period gaps by ensuring that the time period is respected and data still passes through.
        // If the number of periods passed is greater than zero, update the lastTime and emit as soon as possible.
        if (timeSince >= period) {
            val periodsPassed: Long = timeSince / period
            lastTime.element = lastTime.element!! + periodsPassed * period
            emitted.element = false
        }

        // Only the first value in each window passes; later ones are dropped.
        if (!emitted.element!!) {
            collector.emit(value)
            emitted.element = true
        }
    }
}
