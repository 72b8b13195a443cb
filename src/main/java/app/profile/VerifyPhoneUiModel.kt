/*
 * Immutable state for phone verification: the number, the code, the request status and a message.
 */
package app.profile

data class VerifyPhoneUiModel(
    val phoneNumber: String = "",
    val code: String = "",
    val status: Status = Status.IDLE,
    val message: String = "",
    val codeRequested: Boolean = false
) {
    enum class Status { SUCCESS, ERROR, IDLE, LOADING }
}
