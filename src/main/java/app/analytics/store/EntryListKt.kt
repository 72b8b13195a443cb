/*
 * Joins entry ids with the default ", " separator: ids 3 and 7 give "3, 7".
 */
package app.analytics.store

internal fun List<AnalyticEntry>.joinIds(): String {
    return joinToString { it.id.toString() }
}
