/*
 * Status-433 failure whose message comes from the card_authorization_required string, which is
 * looked up each time one is built.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.ResourceStrings
import bike.donkey.networking.R

class CardAuthenticationRequired: Error(
    message = ResourceStrings.get(R.string.card_authorization_required),
    statusCode = 433
)
