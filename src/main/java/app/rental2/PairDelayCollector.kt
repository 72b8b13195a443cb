package app.rental2

import app.flow.pollFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.time.Duration.Companion.seconds

class PairDelayCollector : suspend (FlowCollector<Any?>, Pair<*, *>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Pair<*, *>) {
        // Each incoming pair is polled once per second through ResultPairLambda.
        collector.emitAll(pollFlow(1.seconds, ResultPairLambda(value)))
    }
}
