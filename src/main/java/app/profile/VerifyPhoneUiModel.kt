package app.profile

/**
 * Every field defaults to empty, false or IDLE, giving a blank initial state.
 */
data class VerifyPhoneUiModel(
    val phoneNumber: String = "",
    val code: String = "",
    val status: Status2 = Status2.IDLE,
    val message: String = "",
    val codeRequested: Boolean = false
) {
    enum class Status2 { SUCCESS, ERROR, IDLE, LOADING }
}
