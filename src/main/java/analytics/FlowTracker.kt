package analytics

import repository.RepositoryCache
import bike.donkey.core.model.Coordinates
import java.util.UUID

interface FlowTracker : RepositoryCache {

    fun setErrorMessage(flowType: AddOnFlowOutcome, errorMessage: String)
    fun getErrorMessage(flowType: AddOnFlowOutcome): String?
    fun markFlowEnded(flowType: AddOnFlowOutcome): Unit
    /**
     * Null when no id is held for the type. Such flows are left out of event properties.
     */
    fun getFlowId(flowType: AddOnFlowOutcome): UUID?
    fun setFlowId(flowType: AddOnFlowOutcome, uuid: UUID)
    var lastCoordinates: Coordinates?
}
