package app.analytics.config

/**
 * Settings of an analytics entry store; limit is how many entries one read returns at most.
 */
data class StoreOptions(val limit: Int)
