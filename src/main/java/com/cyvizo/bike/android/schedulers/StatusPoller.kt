/*
 * Defines the polling contract: pollStatus yields one of three results, and fromEntry maps a
 * stored string back to a result, matching case-insensitively and returning null when nothing
 * matches.
 */
package com.cyvizo.bike.android.schedulers

interface StatusPoller {
    enum class PollResult(val entry: String) {
        Success("success"),
        Timeout("timeout"),
        Failure("failure");

        companion object {
            fun fromEntry(entry: String): PollResult? {
                return PollResult.entries.firstOrNull { it.entry.equals(entry, ignoreCase = true) }
            }
        }
    }

    suspend fun pollStatus(merchantReference: String?): PollResult
    val timeout: Long
}
