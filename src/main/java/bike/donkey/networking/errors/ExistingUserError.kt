/*
 * Status-401 failure with its own title and message strings. UnauthorizedError also uses 401.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.ResourceStrings
import bike.donkey.networking.R

class ExistingUserError: Error(
    title = ResourceStrings.get(R.string.hold_your_horses),
    message = ResourceStrings.get(R.string.hold_old_user_message),
    statusCode = 401
)
