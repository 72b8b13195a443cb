/*
 * Shorter names for kotlinx coroutine types: Flow, MutableStateFlow and MutableSharedFlow.
 */
package app.flow

typealias Flow2<T> = kotlinx.coroutines.flow.Flow<T>

typealias MutableFlowSource<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

typealias StateFlowHolder<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
