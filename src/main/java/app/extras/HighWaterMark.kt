/*
 * Keeps the largest value reported, starting at 0; updates of 3, 7 and 5 leave the maximum at 7.
 */
package app.extras

@Suppress("CanBePrimaryConstructorProperty")
class HighWaterMark {
    var maximum: Int = 0
        private set

    fun updateMaximum(value: Int) {
        if (value > maximum) {
            maximum = value
        }
    }
}
