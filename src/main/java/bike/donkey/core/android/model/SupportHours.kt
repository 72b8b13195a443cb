/*
 * Sealed base that shares its default support hours, 9:00 to 17:00, with its subclasses.
 */
package bike.donkey.core.android.model

sealed class SupportHours {
    protected companion object {
        const val DEFAULT_START_HOUR = 9
        const val DEFAULT_START_MINUTE = 0

        const val DEFAULT_END_HOUR = 17
        const val DEFAULT_END_MINUTE = 0
    }
}
