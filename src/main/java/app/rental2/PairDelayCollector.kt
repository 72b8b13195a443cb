/*
 * Re-emits a pollFlow over ResultPairLambda for each incoming pair, with a 1000 ms interval.
 */
package app.rental2

import app.flow.pollFlow
import bike.donkey.core.android.model.Rental
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.time.Duration.Companion.seconds

class PairDelayCollector : suspend (FlowCollector<Any?>, Pair<*, *>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Pair<*, *>) {
        // Generic types are erased, so only the Pair cast is checked here.
        @Suppress("UNCHECKED_CAST")
        collector.emitAll(pollFlow(1.seconds.inWholeMilliseconds, ResultPairLambda(value as Pair<List<Rental>, Boolean>)::invoke))
    }
}
