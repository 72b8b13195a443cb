package app.core2

/**
 * A screen that can leave its step: runEntranceAnimation hands the result back and closes it.
 */
interface ProgressView {
    fun runEntranceAnimation()
}
