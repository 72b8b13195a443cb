/*
 * An error with status 426 whose message is the critical-upgrade-available string resource.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class UpgradeRequiredError : Error(
    message = getStringOrEmpty(R.string.critical_upgrade_available), statusCode = 426
)
