/*
 * Status-401 error that uses the localized hold-your-horses title and the existing-user message.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class ExistingUserError : Error(
	title = getStringOrEmpty(R.string.hold_your_horses),
	message = getStringOrEmpty(R.string.hold_old_user_message),
	statusCode = 401,
)
