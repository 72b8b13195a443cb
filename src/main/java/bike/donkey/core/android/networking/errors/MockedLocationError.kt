/*
 * Error with the localized mocked-GPS title and message. Its status is -1, which is no HTTP status
 * code.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class MockedLocationError : Error(
	title = getStringOrEmpty(R.string.mocked_gps),
	message = getStringOrEmpty(R.string.mocked_gps_message),
	statusCode = -1,
)
