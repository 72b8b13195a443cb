/*
 * Abstract base for the errors in this package: an Exception that carries an analytics flag, a
 * title that defaults to the generic error string, a message and a status code. Subclasses pass
 * these values through the constructor, and any string defaults are resolved as each instance is
 * built.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.ResourceStrings
import bike.donkey.networking.R

/**
 * Inside this package, an unqualified Error refers to this class rather than kotlin.Error.
 */
abstract class Error(
    val trackAnalytics: Boolean = true,
    val title: String = ResourceStrings.get(R.string.error),
    final override val message: String,
    val statusCode: Int
): Exception() {
    /**
     * Returns the same text as message, so localizedMessage gives the text the subclass chose.
     */
    override val localizedMessage
        get() = message

    /**
     * Runs after the Throwable constructor has captured the stack, so every construction prints a
     * trace, even when the error is never thrown.
     */
    init {
        printStackTrace()
    }
}
