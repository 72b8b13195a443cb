/*
 * A Deeplink subtype whose only data is a phone number.
 */
package bike.donkey.model

data class PhoneSignUp(val phoneNumber: String) : Deeplink()
