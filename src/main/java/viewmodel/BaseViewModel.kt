package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A compose screen's view model: one UI model in a state flow, starting from initialState.
 * The view models reach the flow under several names; all of them are the same flow.
 */
abstract class BaseViewModel<T>(initialState: T) : ViewModel() {
    protected val mutableState: MutableStateFlow<T> = MutableStateFlow(initialState)
    protected val stateFlow: MutableStateFlow<T> get() = mutableState
    protected val currentState: MutableStateFlow<T> get() = mutableState
    protected fun state(): MutableStateFlow<T> = mutableState
    val state: MutableStateFlow<T> get() = mutableState
    val uiState: MutableStateFlow<T> get() = mutableState
}
