/*
 * Status -1 failure with its own title and message. UnknownError also uses -1, so the code alone
 * does not identify it.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.ResourceStrings
import bike.donkey.networking.R

class MockedLocationError(): Error(title = ResourceStrings.get(R.string.mocked_gps), message = ResourceStrings.get(R.string.mocked_gps_message), statusCode = -1)
