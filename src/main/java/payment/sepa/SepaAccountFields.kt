/*
 * Holds the owner name and IBAN entered for a SEPA payment, each paired with its validation
 * result. Input counts as valid only when both fields pass, and validation runs once, in the
 * constructor.
 */
package payment.sepa

import com.adyen.checkout.sepa.R
import components.ComponentOutputData
import components.FieldState
import components.Validation

class SepaAccountFields : ComponentOutputData {
    val ownerName: FieldState<String>
    val ibanNumber: FieldState<String>

    private val iban: Iban?

    override val hasValidInput: Boolean
        get() = ownerName.validation.isValid() && ibanNumber.validation.isValid()

    constructor(ownerName: String, ibanNumber: String) {
        // An empty name is invalid, while any non-empty name passes, even one made only of spaces.
        this.ownerName = FieldState(
            ownerName,
            if (ownerName.isEmpty()) Validation.Invalid(R.string.checkout_holder_name_not_valid) else Validation.Valid
        )
        // The IBAN is valid exactly when Iban.parse returns non-null, and the parsed value is kept
        // in iban.
        iban = Iban.parse(ibanNumber)
        this.ibanNumber = validateIban(ibanNumber, iban)
    }

    private fun validateIban(input: String, iban: Iban?): FieldState<String> =
        FieldState(
            input,
            if (iban != null) Validation.Valid else Validation.Invalid(R.string.checkout_iban_not_valid)
        )
}
