/*
 * Status-422 failure with its own dialog title and message from string resources. Several other
 * errors also use 422, so tell them apart by type.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.ResourceStrings
import bike.donkey.networking.R

class CurrencyMismatchError: Error(
    title = ResourceStrings.get(R.string.currency_mismatch_dialog_title),
    message = ResourceStrings.get(R.string.currency_mismatch_dialog_message),
    statusCode = 422
)
