/*
 * Status-422 error whose message is the fixed code CANNOT_AUTO_DELETE rather than localized text.
 */
package bike.donkey.core.android.networking.errors

class CannotDeleteAccountError : Error(
	message = "CANNOT_AUTO_DELETE",
	statusCode = 422,
) {
	companion object
}
