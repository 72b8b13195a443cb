/*
 * Lists form input fields, each with a fixed space-free label used instead of its constant name.
 */
package analytics

enum class FormField(val label: String) {
    NAME("Name"),
    EMAIL("Email"),
    PASSWORD("Password"),
    PHONE_COUNTRY("PhoneCountry"),
    PHONE_NUMBER("PhoneNumber"),
    VERIFICATION_CODE("VerificationCode"),
    CREDIT_CARD_NUMBER("CreditCardNumber"),
    BANK_NAME("BankName")
}
