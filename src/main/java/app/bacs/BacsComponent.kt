/*
 * Defines the Bacs component contract. Callers change input through updateState, then read the
 * resulting output either as a flow or as a current snapshot, and can query isReady.
 */
package app.bacs

import app.bacs.data.BacsInputData
import app.bacs.data.BacsOutputData
import app.bacs.state.BacsComponentState
import app.components.StatefulComponent
import app.flow.Flow2
import app.ui.model.ComponentOutputs
import app.ui.view.ContactOption
import app.ui.view.SubmitHandler
import app.ui.view.ViewableDelegate

/**
 * Main Bacs component.
 */
interface BacsComponent :
    StatefulComponent<BacsComponentState>,
    ViewableDelegate,
    ContactOption,
    SubmitHandler {

    /**
     * Takes a lambda with BacsInputData as receiver, so callers set fields on the input in place
     * instead of building a new object.
     */
    fun updateState(update: (BacsInputData.() -> Unit))

    val stateFlow: Flow2<BacsOutputData>

    val state: BacsOutputData

    val outputs: ComponentOutputs

    fun isReady(): Boolean
}
