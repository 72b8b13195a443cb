/*
 * Pairs the kind of update, major, minor or none, with the version number it concerns.
 */
package bike.donkey.core.model

data class VersionUpdateRequest(val type: Type,
                                val versionNumber: VersionNumber) {
    enum class Type{
        MAJOR_UPDATE, MINOR_UPDATE, NO_UPDATE
    }
}
