/*
 * Status-426 failure with the critical_upgrade_available message.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.ResourceStrings
import bike.donkey.networking.R

class UpgradeRequiredError: Error(message = ResourceStrings.get(R.string.critical_upgrade_available), statusCode = 426)
