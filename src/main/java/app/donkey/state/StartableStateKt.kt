/*
 * Marks a startable state as started; nothing here ever resets the flag.
 */
package app.donkey.state

fun TrackedState.StartableState.start() {
    hasStarted = true
}
