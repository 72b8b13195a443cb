package app.core2

/**
 * A callback with no arguments and no return value.
 */
interface ViewListener {
    fun onEvent()
}
