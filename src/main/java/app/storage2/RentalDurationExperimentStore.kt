/*
 * Declares the experiment's last-run time; calling update with no argument passes null.
 */
package app.storage2

import java.util.Date
import repository.RepositoryCache

interface RentalDurationExperimentStore : RepositoryCache {

    fun updateLastTimeExtendRentalExperimentRun(lastRunAt: Date? = null)

    fun getLastRunAt(): Date
}
