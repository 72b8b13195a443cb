/*
 * Immutable state for the email edit screen; initialEmail defaults to the constructor's email, and
 * copy() keeps it unchanged.
 */
package app.profile

data class EmailChangeUiModel(
    val email: String = "",
    val status: EmailChangeStatus = EmailChangeStatus.IDLE,
    val isValid: Boolean = true,
    val errorMessage: String? = null,
    val initialEmail: String = email,
) {
    enum class EmailChangeStatus {
        IDLE,
        LOADING,
        SUCCESS,
        INVALID_FORMATTING,
        ERROR,
    }
}
