/*
 * Holds one stored analytics row and builds it from the row a database cursor currently points at.
 */
package app.analytics.store

import android.database.Cursor

internal data class AnalyticEntry(val id: Long, val type: String?, val content: String, val state: Int, val metaData: String?, val processId: String?, val version: String?) {
    companion object {
        /**
         * Reads columns 0 to 6 by position, so the query must select id, type, content, state,
         * metaData, processId and version in that order; the cursor is not moved here.
         */
        internal fun fromCursor(cursor: Cursor): AnalyticEntry {
            val id = cursor.getLong(0)
            val type = cursor.getString(1)
            val content = cursor.getString(2)
            val state = cursor.getInt(3)
            val metaData = cursor.getString(4)
            val processId = cursor.getString(5)
            val version = cursor.getString(6)
            return AnalyticEntry(id, type, content, state, metaData, processId, version)
        }
    }
}
