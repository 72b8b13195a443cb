/*
 * Time units from years down to seconds, largest first.
 */
package app.time

enum class DurationUnit { YEAR, MONTH, WEEK, DAY, HOUR, MINUTE, SECOND }
