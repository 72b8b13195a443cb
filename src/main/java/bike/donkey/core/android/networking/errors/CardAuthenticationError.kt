/*
 * Status-422 error that keeps a client secret and a payment method id, and turns a null message
 * into an empty string.
 */
package bike.donkey.core.android.networking.errors

class CardAuthenticationError(
	val clientSecret: String?,
	val paymentMethodId: String?,
	message: String?
) : Error(
	message = message ?: "",
	statusCode = 422,
)
