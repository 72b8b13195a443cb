/*
 * Returns the Rx io scheduler and the Android main-thread scheduler.
 */
package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The Rx schedulers the repositories use. */
object AppSchedulers {
    fun io(): Scheduler = Schedulers.io()
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
