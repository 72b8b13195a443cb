/*
 * Checks each Bacs form field separately. Each check wraps the raw input in a FieldState that is
 * either Valid or Invalid, with a string resource for the error text. The input value is kept
 * unchanged in both cases.
 */
package app.bacs

import app.ui.model.FieldState
import app.ui.model.Validation
import app.ui.validation.ValidationUtils
import com.adyen.checkout.bacs.R

object BacsValidator {

    fun validateHolderName(holderName: String): FieldState<String> {
        return when {
            holderName.isBlank() -> FieldState(holderName, Validation.Invalid(R.string.bacs_holder_name_invalid))
            else -> FieldState(holderName, Validation.Valid)
        }
    }

    fun validateAccountNumber(bankAccountNumber: String): FieldState<String> {
        return when (bankAccountNumber.length) {
            // Only the length is checked: exactly 8 characters passes, so "1234567" or "123456789"
            // fails, and letters are not rejected here.
            8 -> FieldState(bankAccountNumber, Validation.Valid)
            else -> FieldState(bankAccountNumber, Validation.Invalid(R.string.bacs_account_number_invalid))
        }
    }

    fun validateSortCode(sortCode: String): FieldState<String> {
        return when (sortCode.length) {
            // Same length-only rule with 6 characters, so a formatted "12-34-56" has 8 characters
            // and fails.
            6 -> FieldState(sortCode, Validation.Valid)
            else -> FieldState(sortCode, Validation.Invalid(R.string.bacs_sort_code_invalid))
        }
    }

    fun validateShopperEmail(shopperEmail: String): FieldState<String> {
        return if (ValidationUtils.isEmailValid(shopperEmail)) {
            FieldState(shopperEmail, Validation.Valid)
        } else {
            FieldState(shopperEmail, Validation.Invalid(R.string.bacs_shopper_email_invalid))
        }
    }
}
