/*
 * Valid text needs two or more characters and not all whitespace, so "  " fails.
 */
package app.validation

@JvmInline
value class NonBlankText(val value: String) : Validatable {

    override fun isValid(): Boolean =
        value.isNotBlank() && value.length >= 2
}
