/*
 * Converts the sniffer interval from seconds to milliseconds, so 30 becomes 30,000.
 */
package bike.donkey.core.android.model.extensions

import bike.donkey.core.android.model.SnifferInterval
import checks.secondsToMillis

val SnifferInterval.timeInMillis: Long
    get() = time.secondsToMillis()
