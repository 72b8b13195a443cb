/*
 * The fallback error with status -1 and the generic unknown-error message from the string
 * resources.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class UnknownError : Error(
    message = getStringOrEmpty(R.string.error_unknown), statusCode = -1
)
