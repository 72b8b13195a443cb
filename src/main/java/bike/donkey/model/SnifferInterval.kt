/*
 * Pairs an Int title with a Long time as a data class value.
 */
package bike.donkey.model

data class SnifferInterval(val title: Int, val time: Long)
