/*
 * Sealed validation contract; validate just returns isValid, so overriding isValid is enough.
 */
package app.validation

sealed interface Validatable {
    fun isValid(): Boolean

    fun validate(): Boolean = isValid()
}
