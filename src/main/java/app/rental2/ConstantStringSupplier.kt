/*
 * Supplies the same string, given at construction, on every call.
 */
package app.rental2

class ConstantStringSupplier(
    private val value: String
) : () -> String {
    override fun invoke(): String {
        return value
    }
}
