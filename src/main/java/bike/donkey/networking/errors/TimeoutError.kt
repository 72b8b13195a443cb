/*
 * Status-408 failure with the error_socket_timeout message.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.ResourceStrings
import bike.donkey.networking.R

class TimeoutError: Error(message = ResourceStrings.get(R.string.error_socket_timeout), statusCode = 408)
