/*
 * Status-503 failure whose message comes from the error_parse string.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.ResourceStrings
import bike.donkey.networking.R

class MaintenanceError(): Error(message = ResourceStrings.get(R.string.error_parse), statusCode = 503)
