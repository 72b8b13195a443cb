package app.coroutines.android

import og.K0_2
import og.W_2

/**
 * Base class of the handler-backed dispatchers.
 */
sealed class MainDispatcher : K0_2(), W_2 {

    /**
     * Returns the immediate variant of this dispatcher.
     */
    abstract fun getImmediate() : MainDispatcher

}
