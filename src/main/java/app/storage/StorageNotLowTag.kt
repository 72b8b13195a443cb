/*
 * Holds the log tag built by prefixing StorageNotLowTracker.
 */
package app.storage

import androidx.work.Logger

val StorageNotLowTag: String = Logger.tagWithPrefix("StorageNotLowTracker")
