package analytics

/** The trackers name the funnel of an event Funnel; its values are the FunnelSource paths. */
typealias Funnel = FunnelSource

fun FunnelSource.funnelName(): String = path

/** A flow's id goes into event properties under the flow's own key. */
fun AddOnFlowOutcome.propertyKey(): String = flowId
