/*
 * State for the phone change screen, holding the country prefix options, the current and typed
 * numbers, and progress, error and success flags.
 */
package app.profile

data class PhoneChangeUiModel(
    val prefix: String = "",
    val countryCodes: List<String> = emptyList(),
    val userPhoneNumber: String = "",
    val phoneNumber: String = "",
    val isValid: Boolean = false,
    val isLoading: Boolean = false,
    val error: PhoneChangeError? = null,
    val isChangingPhone: Boolean = false,
    val isSameNumber: Boolean = false,
    val isSuccess: Boolean = false,
) {
    /**
     * Each error carries its payload: a display message, or the rejected number.
     */
    sealed interface PhoneChangeError {
        data class GenericError(val message: String) : PhoneChangeError
        data class InvalidNumberError(val phoneNumber: String) : PhoneChangeError
    }
}
