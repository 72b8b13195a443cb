/*
 * Parses a dotted version string from JSON into three integer parts and compares versions part by
 * part. The parts are recomputed from the string on every access.
 */
package bike.donkey.model

import com.google.gson.annotations.SerializedName

data class VersionNumber(
    @SerializedName("latest_android_version") val formatted: String
) {

    val majorVersion: Int get() = values[0]
    val minorVersion: Int get() = values[1]
    private val revision: Int get() = values[2]

    // Malformed version strings fall back to Int.MAX_VALUE for every part
    private val values: IntArray
        get() = try {
            // Splits on literal dots and drops trailing empty pieces, so "3.1.4." gives [3, 1, 4].
            // A non-numeric piece, or any count other than three, throws and falls into the catch.
            formatted.split("\\.".toRegex())
                .dropLastWhile { it.isEmpty() }
                .map { it.toInt() }
                .toIntArray()
                .isVersion()
        } catch (e: Exception) {
            intArrayOf(Int.MAX_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
        }

    private fun IntArray.isVersion(): IntArray {
        if (size != 3) {
            throw Exception()
        }

        return this
    }

    /**
     * Two malformed versions compare equal, since both resolve to the same fallback parts.
     */
    fun equalWith(other: VersionNumber?): Boolean =
        other != null
                && majorVersion == other.majorVersion
                && minorVersion == other.minorVersion
                && revision == other.revision

    override fun toString(): String =
        "Settings(majorVersion=$majorVersion, minorVersion=$minorVersion, revision=$revision)"
}
