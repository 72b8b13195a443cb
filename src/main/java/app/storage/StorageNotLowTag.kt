package app.storage

import O1.n_2

/**
 * Computed once when the file is loaded, so every use shares this value.
 */
val StorageNotLowTag: String = n_2.i("StorageNotLowTracker")
