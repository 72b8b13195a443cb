/*
 * Defines an analytics entry store whose subclasses supply the storage operations, while the
 * shared methods create process ids and read entries through selectEntries. The concrete methods
 * are synchronized on the store instance.
 */
package app.analytics.store

import android.os.SystemClock
import app.analytics.config.StoreOptions

internal abstract class EntryStore(val options: StoreOptions) {
    @Synchronized
    fun startProcess(entryType: String): String {
        // The id is built from milliseconds since boot, for example "proc-52000".
        val processId = "proc-" + SystemClock.elapsedRealtime()
        // finishProcess runs with the new id before the id is returned; what it does depends on
        // the subclass.
        finishProcess(processId, entryType)
        return processId
    }

    abstract fun insertEntry(type: String?, content: String, metaData: String): Long

    abstract fun finishProcess(processId: String?, entryType: String?)

    abstract fun selectEntries(processId: String?, entryType: String?, state: Int, offset: Int, limit: Int): List<AnalyticEntry>

    abstract fun removeEntries(entries: List<AnalyticEntry>)

    abstract fun updateStatus(entries: List<AnalyticEntry>, status: Int)

    abstract fun clearEntries()

    @Synchronized
    fun getEntries(processId: String, entryType: String): List<AnalyticEntry> = queryEntries(processId, entryType, 0, this.options.limit)

    @Synchronized
    fun queryEntries(processId: String, entryType: String, offset: Int, limit: Int): List<AnalyticEntry> = selectEntries(processId, entryType, 1, offset, limit)
}
