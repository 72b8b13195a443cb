/*
 * Sign-up state whose fullName joins the first and last names with a space on first access.
 */
package app.donkey.state

data class UserSignUp(
    val firstName: String,
    val lastName: String,
    val email: String
) : TrackedState() {
    val fullName: String by lazy { "$firstName $lastName" }
}
