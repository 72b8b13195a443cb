/*
 * Validity means a full passwordPattern match; hasMinimumLength is a separate check for non-blank
 * text of length eight or more.
 */
package app.validation

@JvmInline
value class Password(val value: String) : Validatable {

    override fun isValid(): Boolean = passwordPattern.matcher(value).matches()

    fun hasMinimumLength(): Boolean =
        value.isNotBlank() && value.length >= 8
}
