/*
 * Failure with status 0 and the error_offline message.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.ResourceStrings
import bike.donkey.networking.R

 class OfflineError(): Error(message = ResourceStrings.get(R.string.error_offline), statusCode = 0)
