/*
 * Gives the current wall-clock time in epoch milliseconds.
 */
package app.timing

object Clock {

    fun now(): Long {
        return System.currentTimeMillis()
    }
}
