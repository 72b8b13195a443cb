/* Stand-in for Adyen Checkout 5.x components-core internal UI models (not served here). */
package com.adyen.checkout.components.core.internal.ui.model

interface ComponentOutputData {
    val isValid: Boolean
}

sealed class Validation {
    object Valid : Validation()
    class Invalid(val reason: Int) : Validation()

    fun isValid(): Boolean = this is Valid
}

data class FieldState<T>(val value: T, val validation: Validation)
