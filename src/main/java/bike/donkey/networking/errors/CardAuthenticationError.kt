/*
 * Status-422 failure that keeps a nullable client secret and payment method id. A null message
 * becomes an empty string.
 */
package bike.donkey.networking.errors

class CardAuthenticationError(val clientSecret: String?, val paymentMethodId: String?, message: String?): Error(message = message ?: "", statusCode = 422)
