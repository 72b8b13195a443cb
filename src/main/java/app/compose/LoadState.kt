/*
 * Four states a loading operation can report; no transitions are enforced.
 */
package app.compose

enum class LoadState {
    ERROR,
    SUCCESS,
    IDLE,
    LOADING
}
