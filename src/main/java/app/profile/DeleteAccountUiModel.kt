/*
 * Screen state: flags for the success and cannot-delete dialogs, both initially false.
 */
package app.profile

data class DeleteAccountUiModel(
    val isSuccess: Boolean = false,
    val cannotDelete: Boolean = false,
)
