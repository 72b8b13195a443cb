/*
 * Returns a Long as a Number by boxing it, without changing the value.
 */
package formatting

fun Long.toNumber(): Number = this
