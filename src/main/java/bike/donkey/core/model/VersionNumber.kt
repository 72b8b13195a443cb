/*
 * Holds the latest Android version string from JSON and exposes its parts. The parts are parsed on
 * each access: the string is split on dots and must give exactly three integers. Otherwise every
 * part reads as Int.MAX_VALUE.
 */
package bike.donkey.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionNumber(
    @Json(name = "latest_android_version")
    val formatted: String
) {
    @Json(ignore = true) val majorVersion: Int
        get() = this.values[0]

    @Json(ignore = true) val minorVersion: Int
        get() = this.values[1]

    @Json(ignore = true) private val revision: Int
        get() = this.values[2]

    // Parsed on every access; an unparsable version compares as the highest possible one
    @Json(ignore = true) private val values: IntArray
        get() = try {
            // Trailing empty pieces are dropped, so "1.2.3." parses as [1, 2, 3], while "1.2" or
            // "1.x.3" throws and falls back.
            formatted.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.map { it.toInt() }.toIntArray().isVersion()
        } catch (exception: Exception) {
            intArrayOf(Int.MAX_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
        }

    @Throws(Exception::class)
    private fun IntArray.isVersion(): IntArray =
        if (this.size == 3) this else throw Exception()

    /**
     * Compares the parsed parts, so "01.2.3" equals "1.2.3", and two unparsable strings compare
     * equal.
     */
    fun equalWith(other: VersionNumber?): Boolean =
        other != null
                && this.majorVersion == other.majorVersion
                && this.minorVersion == other.minorVersion
                && this.revision == other.revision

    override fun toString(): String =
        "Settings(majorVersion=$majorVersion, minorVersion=$minorVersion, revision=$revision)"
}
