/*
 * Lists the states a lock can be in, including not available.
 */
package app.lock

enum class LockState {
    UNLOCKED,
    LOCKED,
    NOT_AVAILABLE
}
