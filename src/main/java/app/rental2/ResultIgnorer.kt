/*
 * Accepts any Result, success or failure, and discards it.
 */
package app.rental2

object ResultIgnorer : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) = Unit
}
