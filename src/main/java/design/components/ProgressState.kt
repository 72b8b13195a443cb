/*
 * Describes progress as either a known target fraction or indeterminate.
 */
package design.components

sealed interface ProgressState {

    data class Definite constructor(
        val target: Float,
        val initial: Float? = null,
    ) : ProgressState

    data object Indefinite : ProgressState
}
