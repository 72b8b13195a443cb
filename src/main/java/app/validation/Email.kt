/*
 * Wraps a string that is valid only when emailPattern matches the entire value.
 */
package app.validation

@JvmInline
value class Email(val value: String) : Validatable {

    override fun isValid(): Boolean = emailPattern.matcher(value).matches()
}
