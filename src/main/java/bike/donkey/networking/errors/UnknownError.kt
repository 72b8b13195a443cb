/*
 * Status -1 failure with the error_unknown message. MockedLocationError also uses -1.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.ResourceStrings
import bike.donkey.networking.R

class UnknownError: Error(message = ResourceStrings.get(R.string.error_unknown), statusCode = -1)
